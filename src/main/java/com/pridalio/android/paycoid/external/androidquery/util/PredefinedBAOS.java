/*
 * Byte stream whose toByteArray returns the backing array itself, uncopied, when the bytes written
 * exactly fill the preset size, and a copy otherwise.
 */
package com.pridalio.android.paycoid.external.androidquery.util;

import java.io.ByteArrayOutputStream;

public class PredefinedBAOS extends ByteArrayOutputStream {
    public PredefinedBAOS(int size) {
        super(size);
    }

    @Override
    public byte[] toByteArray() {
        return count == buf.length ? buf : super.toByteArray();
    }

}
