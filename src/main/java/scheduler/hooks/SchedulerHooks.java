/*
 * Lets optional global hooks step into scheduler creation. createScheduler either calls the given
 * Callable directly or passes the Callable itself to initHook, and wrapScheduler returns the
 * scheduler unchanged or whatever afterHook maps it to. Both hooks are volatile statics, read once
 * into a local per call so a concurrent change cannot separate the null check from the call. Null
 * inputs and null results throw NullPointerException, and exceptions from hooks or callables go
 * through ExceptionHelper.wrapOrThrow, which rethrows unchecked ones and wraps checked ones.
 */
package scheduler.hooks;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.functions.Function;

public abstract class SchedulerHooks {
  private static volatile Function<Callable<Scheduler>, Scheduler> initHook;
  private static volatile Function<Scheduler, Scheduler> afterHook;

  static Scheduler applyHookToCallable(Function<Callable<Scheduler>, Scheduler> hook, Callable<Scheduler> schedulerCallable) {
    // The hook receives the Callable, not its result, and decides whether to call it; only its
    // result is null-checked here.
    Scheduler result = (Scheduler) applyHook(hook, schedulerCallable);
    if (result == null) {
      throw new NullPointerException("Scheduler Callable returned null");
    }
    return result;
  }

  /**
   * Both a checked exception from call() and the NullPointerException thrown inside the try pass
   * through ExceptionHelper.wrapOrThrow.
   */
  static Scheduler callScheduler(Callable<Scheduler> schedulerCallable) {
    try {
      Scheduler scheduler = schedulerCallable.call();
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      } else {
        return scheduler;
      }
    } catch (Throwable ex) {
      throw ExceptionHelper.wrapOrThrow(ex);
    }
  }

  static Object applyHook(Function hook, Object arg) {
    try {
      // Raw Function, so any argument type is accepted and the caller casts the result.
      return hook.apply(arg);
    } catch (Throwable e) {
      throw ExceptionHelper.wrapOrThrow(e);
    }
  }

  public static Scheduler createScheduler(final Callable<Scheduler> scheduler) {
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    } else {
      // Local copy of the volatile field, so the check and the call use the same hook.
      Function<Callable<Scheduler>, Scheduler> f = initHook;
      if (f == null) {
        return callScheduler(scheduler);
      } else {
        return applyHookToCallable(f, scheduler);
      }
    }
  }

  public static Scheduler wrapScheduler(Scheduler scheduler) {
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    } else {
      Function<Scheduler, Scheduler> f = afterHook;
      if (f == null) {
        return scheduler;
      } else {
        return (Scheduler) applyHook(f, scheduler);
      }
    }
  }
}
