/*
 * Empty marker event; its type alone is the signal, and it carries no data.
 */
package com.pridalio.comico.th.object.bus;

public class HistoryFinishedEvent {

}
