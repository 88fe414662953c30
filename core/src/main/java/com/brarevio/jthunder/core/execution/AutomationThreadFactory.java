package com.brarevio.jthunder.core.execution;

import java.util.concurrent.ThreadFactory;

/**
 * Singleton thread factory which creates all automation threads inside a single thread group, so
 * every framework running in the system uses the same thread group.
 **/
public class AutomationThreadFactory implements ThreadFactory {

  /**
   * Subclassed only to give the automation threads' group a distinct type.
   */
  static class AutomationThreadGroup extends ThreadGroup {

    public AutomationThreadGroup(String name) {
      super(name);
    }
  }

  /**
   * Created eagerly when the class loads, so every caller shares one instance and one thread group
   * without locking.
   */
  private static final AutomationThreadFactory    factory       = new AutomationThreadFactory();

  private AutomationThreadGroup                   threadGroup   = null;

  private AutomationThreadFactory() {
    this.threadGroup = new AutomationThreadGroup("Automation Framework");
  }

  public static AutomationThreadFactory getInstance () {
    return factory;
  }

  public Thread newThread (Runnable runnable) {
    // Each new thread takes default naming and inherits its daemon status and priority from the
    // creating thread.
    return new Thread(this.threadGroup, runnable);
  }
}
