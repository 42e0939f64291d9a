package com.melralin.domain;

public final class R {
    private R() {}
}
