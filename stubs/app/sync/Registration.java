// Stand-in for Firebase's Component under an invented name (no artifact has it): its factory.
package app.sync;

public class Registration {
    public final PageEvent factory;

    public Registration(PageEvent factory) {
        this.factory = factory;
    }
}
