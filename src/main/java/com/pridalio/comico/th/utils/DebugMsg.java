/*
 * Logging and memory-reporting helpers. The static w and e always reach Log, while d, i and v log
 * only when isPrintLog is true; it is fixed false, so the memory reports written through i and d
 * print nothing. The instance from getInstance runs a background thread that samples VM and native
 * heap use each second and keeps the peaks in instance fields. startMonitorPeakMemory resets the
 * peaks and starts that thread, and stopMonitorPeakMemory signals it to end and reports the peaks.
 */
package com.pridalio.comico.th.utils;

import android.os.Debug;
import android.util.Log;

import java.text.DecimalFormat;

@SuppressWarnings("unused")
public class DebugMsg {
	private static DebugMsg cDebugMsg = null;
	public final static boolean isPrintLog = false;
	
	private Thread mMonitorThread;
	private MemoryMonitorRunnable mMonitorRunnable;
	
	
	private long sPeakVmUsed = 0;
	private long sPeakNativeUsed = 0;
	  
	class MemoryMonitorRunnable implements Runnable
	{
		/**
		 * volatile, so a destroy call from another thread is seen by the loop.
		 */
		volatile boolean loop;
		
		public MemoryMonitorRunnable() 
		{
			loop = true;
		}
		
		/**
		 * The loop finishes its current sleep first, so the thread may take one more sample after
		 * this call.
		 */
		public void destroy()
		{
			loop = false;
		}
		
		public void run()
		{
			while( loop )
			{
				long nTotal = Runtime.getRuntime().totalMemory();
				long nFree = Runtime.getRuntime().freeMemory();
				// VM use is the heap the VM has taken minus its free part; native use is what the
				// native heap has allocated.
				long nVmUsed = nTotal - nFree;
				long nNativeAllocSize = android.os.Debug.getNativeHeapAllocatedSize();
				
				if( sPeakVmUsed < nVmUsed )
				{
					sPeakVmUsed = nVmUsed;
				}
				if( sPeakNativeUsed < nNativeAllocSize )
				{
					sPeakNativeUsed = nNativeAllocSize;
				}
				
				
				try
				{
					Thread.sleep( 1000 ); // sleep for 1s
				} 
				catch (InterruptedException e)
				{
					// An interrupt does not stop sampling; only loop turning false does.
					e.printStackTrace();
				}
			}
			
		}
	}
	
	/**
	 * Converts bytes to MiB with three decimals, adding a leading space under 10 so the values
	 * line up; e.g. 5242880 gives " 5.000" and 15728640 gives "15.000".
	 */
	private static String getMByteSizeFromByteSize( long byteSize )
	{
		String ret = new String();
		double mbSize = byteSize / 1024.0 / 1024.0;
		if( mbSize < 10 )
			ret += " ";
		ret += String.format("%2.3f", mbSize );
		return ret;
	}
	
	public static void printMemoryInfo()
	{
		
		long   nMax =   Runtime.getRuntime().maxMemory(); // Java VM 가 사용 가능한 최대 메모리
		long   nTotal =   Runtime.getRuntime().totalMemory(); // Java VM 힙의 전체 크기
		long   nFree =   Runtime.getRuntime().freeMemory();  // Java VM 힙 내부의 여유 공간
				   
		long   nNativeTotal = android.os.Debug.getNativeHeapSize();
		long   nNativeFree = android.os.Debug.getNativeHeapFreeSize();
		long   nNativeAllocSize = android.os.Debug.getNativeHeapAllocatedSize();
		i( "MemoryInfo", "*** Memory Size Info ***" );
		i( "MemoryInfo", "   VM Max   = " + getMByteSizeFromByteSize(nMax));
		i( "MemoryInfo", "   VM Total = " + getMByteSizeFromByteSize(nTotal));
		i( "MemoryInfo", "   VM Used  = " + getMByteSizeFromByteSize(nTotal - nFree));
		i( "MemoryInfo", "   VM Free  = " + getMByteSizeFromByteSize(nFree));
		i( "MemoryInfo", "Native Size = " + getMByteSizeFromByteSize(nNativeTotal));
		i( "MemoryInfo", "Native Used = " + getMByteSizeFromByteSize(nNativeAllocSize));
		i( "MemoryInfo", "Native Free = " + getMByteSizeFromByteSize(nNativeFree));
	}
	
	/**
	 * Logs native and VM heap sizes in MB with two decimals and runs garbage collection twice. It
	 * ends the current process when native allocation has reached the VM maximum, e.g. 300 MB
	 * allocated against a 256 MB maximum.
	 */
	public static void logHeap(Class<?> clazz) 
	{
		Double allocated = Double.valueOf(Debug.getNativeHeapAllocatedSize()) / Double.valueOf((1048576));
		Double available = Double.valueOf(Debug.getNativeHeapSize()) / 1048576.0;
		Double free = Double.valueOf(Debug.getNativeHeapFreeSize()) / 1048576.0;
		
		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(2);
		df.setMinimumFractionDigits(2);
		
		d("MemoryInfo", "debug. =================================");
		d("MemoryInfo", "debug.heap native: allocated " + df.format(allocated) + "MB of " + df.format(available) + "MB (" + df.format(free) + "MB free) in [" + clazz.getName().replaceAll("com.myapp.android.", "") + "]");
		d("MemoryInfo", "debug.memory: allocated: " + df.format(new Double(Runtime.getRuntime().totalMemory()/1048576)) + "MB of " + df.format(new Double(Runtime.getRuntime().maxMemory()/1048576)) + "MB (" + df.format(new Double(Runtime.getRuntime().freeMemory()/1048576)) +"MB free)");
	
		System.gc();
		System.gc();
		
		if (allocated >= (new Double(Runtime.getRuntime().maxMemory()) / new Double(1048576))) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
	
	
	public static void w(String tag, String message) { Log.w(tag, message); }
	public static void e(String tag, String message) { Log.e(tag, message); }
	public static void d(String tag, String message) { if( isPrintLog ) Log.d(tag, message); }
	public static void i(String tag, String message) { if( isPrintLog ) Log.i(tag, message); }
	public static void v(String tag, String message) { if( isPrintLog ) Log.v(tag, message); }
	
	/**
	 * Created on the first call and reused after that.
	 */
	public static DebugMsg getInstance() {
		if( null == cDebugMsg ) cDebugMsg = new DebugMsg();
		return cDebugMsg;
	}
	
	public void startMonitorPeakMemory()
	{
		// The peaks restart from zero, so each report covers only one start-to-stop span.
		sPeakVmUsed = 0;
		sPeakNativeUsed = 0;
		mMonitorRunnable = new MemoryMonitorRunnable();
		mMonitorThread = new Thread(mMonitorRunnable);
		mMonitorThread.start();
	}
	
	public void stopMonitorPeakMemory()
	{
		if( mMonitorThread != null && mMonitorRunnable != null )
		{
			mMonitorRunnable.destroy();
			mMonitorRunnable = null;
			mMonitorThread = null;
		}
		
		// The peaks can still be read after stopping, because they live in this instance, not in
		// the thread.
		i( "MemoryInfo", "PeakVmTotal    = " + getMByteSizeFromByteSize( sPeakVmUsed ));
		i( "MemoryInfo", "PeakNativeSize = " + getMByteSizeFromByteSize( sPeakNativeUsed ));
	}


}
