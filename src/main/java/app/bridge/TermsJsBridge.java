package app.bridge;

/**
 * The terms page's JavaScript interface, named by BridgeLogMessageProvider's kind-6 constructor; the
 * page reports accepted terms on the AcceptedTermsCompleted channel.
 */
public final class TermsJsBridge {
}
