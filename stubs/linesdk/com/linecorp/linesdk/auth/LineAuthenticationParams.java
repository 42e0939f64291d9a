/*
 * Stand-in for the LINE SDK (com.linecorp.linesdk, not served): what a LINE login asks for. The stand-in's login
 * screen grants no permissions, so the scopes are not kept.
 */
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.List;

public final class LineAuthenticationParams {
    private LineAuthenticationParams() {
    }

    public static final class Builder {
        public Builder scopes(List<Scope> scopes) {
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams();
        }
    }
}
