// Stand-in for Play services' Scope (Play services is not served here): an OAuth scope, equal to
// another of the same address.
package com.google.android.gms.common.api;

public final class Scope {
    public final String uri;

    /**
     * Takes an empty address; Play services' Scope throws.
     */
    public Scope(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && uri.equals(((Scope) other).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri;
    }
}
