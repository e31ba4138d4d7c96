/*
 * Completes a service connection once a binder arrives. attachBinder turns the binder into an
 * update-service interface and stores it on the manager held by the holder. It then registers the
 * manager's death recipient, clears the binding-in-progress flag and runs the tasks queued while
 * binding.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderConnectTask extends RemoteTask
{
	public final UpdateServiceConnection holder;

	public final IBinder binder;

	public BinderConnectTask(UpdateServiceConnection holder, IBinder binder)
	{
		super();

		this.holder = holder;
		this.binder = binder;
	}

	@Override
	public final void attachBinder()
	{
		UpdateServiceManager connection = (UpdateServiceManager) holder.manager;
		int stubVersion = ServiceStub.stubVersion;
		IBinder binder = this.binder;
		
		AppUpdateService iservice;

		if (binder == null)
		{
			iservice = null;
		}
		else
		{
			// A local object implementing AppUpdateService is used as is; otherwise calls go
			// through a proxy over the binder.
			IInterface iin = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");

			if (iin instanceof AppUpdateService)
			{
				iservice = (AppUpdateService) iin;
			}
			else
			{
				iservice = new AppUpdateServiceProxy(binder);
			}
		}
		connection.service = iservice;

		ListenerTag listenerTag = connection.logger;
		listenerTag.debug("linkToDeath");
		
		try
		{
			connection.service.asBinder().linkToDeath(connection.deathRecipient, 0);
		}
		catch (RemoteException e)
		{
			// A failed linkToDeath is only logged; the connection still completes.
			listenerTag.error(e, "linkToDeath failed");
		}
		
		connection.bindingInProgress = false;

		// Run the tasks that were queued before the service was connected.
		ArrayList pendingTasks = connection.pendingTasks;
		// The size is read once before the loop, and the list is cleared only after every task has
		// run.
		int size = pendingTasks.size();

		for (int i = 0; i < size; i++)
		{
			((Runnable) pendingTasks.get(i)).run();
		}
		connection.pendingTasks.clear();
	}
}
