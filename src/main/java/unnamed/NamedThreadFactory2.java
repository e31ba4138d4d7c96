/*
 * Thread factory that numbers threads from 1 upward with an atomic counter and names each
 * "AdWorker(WebViewStartup) #" plus its number. It hands itself, the runnable and the name to a
 * new CacheInitThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
   public final AtomicInteger threadCount = new AtomicInteger(1);
   public final int priority;

   @Override
   public final Thread newThread(Runnable runnable) {
       int threadNumber = this.threadCount.getAndIncrement();
       // 26 is the prefix length, so the builder is sized exactly; thread 12 gives 2 + 26 = 28.
       int capacity = String.valueOf(threadNumber).length() + 26;
       String name = LogUtil.formatName(threadNumber, "AdWorker(WebViewStartup) #", new StringBuilder(capacity));
       return new CacheInitThread(this, runnable, name, runnable);
   }

   public NamedThreadFactory2(int priority) {
      this.priority = priority;
   }
}
