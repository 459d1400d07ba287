// Stand-in for RecyclerView.LayoutManager under an invented name (no artifact has it); only
// stored. It has no size, padding or children.
package layout;

public class LayoutManager {
}
