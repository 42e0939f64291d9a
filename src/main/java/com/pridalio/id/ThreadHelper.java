package com.pridalio.id;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared pool of worker threads for work that must stay off the main thread. Threads are made as
 * work arrives and reused while idle.
 */
public class ThreadHelper {

	private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

	public static void runOnWorkerThread(Runnable runnable) {
		WORKERS.execute(runnable);
	}
}
