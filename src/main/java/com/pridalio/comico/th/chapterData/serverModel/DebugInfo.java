package com.pridalio.comico.th.chapterData.serverModel;

/**
 * The answer of debugcheck.json (DebugService). No caller reads a field of it.
 */
public class DebugInfo {
}
