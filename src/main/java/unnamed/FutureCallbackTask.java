/*
 * Handles the outcome of a ReadTask step: it replaces the parent's future, tags the future's
 * result and labels the target by success or failure, and on success starts an asynchronous fetch
 * whose outcome goes to a ReadCallback.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

class FutureCallbackTask implements Listener4
{
  final ReadTask task;
  private static final String CLASS_ID = "CL_00002622";
  
  FutureCallbackTask(ReadTask c)
  {
    this.task = c;
  }
  
  @Override
  public void update(boolean success, int code)
  {
    // Every update installs a new future, so all later uses of task.parent.future in this method
    // act on that new one.
    task.parent.future = FutureFactory.createFuture();
    if (success)
    {
      if (task.parent.future.getResult() != null) {
        task.parent.future.getResult().setStatus(TaskStatus.SUCCESS);
      }
      task.parent.labels.add(new LimitedLabel(task.target, LabelKind.SUCCESS));
      Futures.addCallback(task.parent.future.getService().fetch(task.key, task.target), new ReadCallback(this));
    }
    else
    {
      if (task.parent.future.getResult() != null) {
        task.parent.future.getResult().setStatus(TaskStatus.FAILURE);
      }
      task.parent.labels.add(new LimitedLabel(task.target, LabelKind.FAILURE));
    }
    // Runs for both outcomes, and passes the result on even when the checks above found it null.
    ResultProcessor.process(task.parent.future.getResult());
    // detach the current handler from the new future
    task.parent.future.setHandler((ResultHandler) null);
  }
}
