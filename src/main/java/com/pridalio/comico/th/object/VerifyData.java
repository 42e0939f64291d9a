package com.pridalio.comico.th.object;

/**
 * The data of a VerifyResponse. No caller reads a field of it.
 */
public class VerifyData {
}
