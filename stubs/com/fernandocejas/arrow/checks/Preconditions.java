// Stand-in for the Arrow library's Preconditions (com.fernandocejas.arrow), which no registry serves:
// only the member this app calls.
package com.fernandocejas.arrow.checks;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
