// Host stand-in: a reference to a task of the server's mass data processing; calling it gives the task.
package com.dralelor.core.massdata;

import java.util.concurrent.Callable;

public interface TaskRef<T> extends Callable<T>
{
}
