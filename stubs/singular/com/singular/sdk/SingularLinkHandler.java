package com.singular.sdk;

/** Stand-in (Singular SDK, not served): hears a resolved Singular link. The stand-in never resolves one. */
public interface SingularLinkHandler {
    void onResolved(SingularLinkParams params);
}
