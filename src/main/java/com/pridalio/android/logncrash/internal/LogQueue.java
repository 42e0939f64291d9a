/*
 * FIFO of LogEvents shared between threads that add events and a thread that takes them; every
 * method except release is synchronized on the queue object. enqueue adds an event and wakes
 * waiters, while dequeue blocks in wait() until an event is present.
 */
package com.pridalio.android.logncrash.internal;

import android.util.Log;

import java.util.LinkedList;

final class LogQueue {
    /**
     * Compared against queue.size(), so it counts entries, not bytes: 1024 * 1024 * 20 = 20971520
     * events.
     */
    private static int MAX_SIZE = 1024 * 1024 * 20;          //publish buffer max size..
    private LinkedList queue = null;

    private boolean debug = false;

    public LogQueue() {
        queue = new LinkedList();
    }

    public final synchronized LogEvent dequeue() {
        LogEvent log = (LogEvent) queue.poll();

        while (log == null) {
            try {
                // An interrupt is logged and the loop keeps waiting, so dequeue returns only with
                // a non-null event.
                wait();
                log = (LogEvent) queue.poll();
            } catch (InterruptedException e) {
                Log.e("LOGNCRASH", "[LogQueue] get InterruptedException occured : " + e);
            }
        }

        return log;
    }

    public final synchronized int size() {
        return (this.queue == null) ? -1 : this.queue.size();
    }


    public final synchronized boolean enqueue(LogEvent msg) {
        boolean put = false;

        int currentSize = this.queue.size();
        String prefixLogMessage = "[LogQueue] ";
        String debugMessage = prefixLogMessage + "put : current / max > " + currentSize + " / " + MAX_SIZE;

        if (this.debug) {
            Log.d("LOGNCRASH", debugMessage);
        }

        // A full queue drops its oldest entry even when msg is null and nothing is added.
        if (currentSize >= MAX_SIZE) {
            this.queue.poll();
        }

        if (msg != null) {
            this.queue.offer(msg);
            notifyAll();

            put = true;
        }

        return put;
    }

    public final void release() {
    }
}
