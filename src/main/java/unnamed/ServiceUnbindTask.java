/*
 * Runs one of two teardown steps on a service connection, chosen by mode. Mode 0 works under the
 * connector's lock: it decrements the active call count, unbinds only when no calls remain, then
 * calls onDisconnected. Any other mode treats owner as a DeathHandler, unlinks the death recipient
 * from the service binder, and clears service and bound.
 */
package unnamed;

public final class ServiceUnbindTask extends ConnectorTask {
    public final int mode;
    public final Object owner;

    public ServiceUnbindTask(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                synchronized (((ServiceConnector) owner).lock) {
                    // At 0 or below the decrement is skipped and unbinding proceeds. At 2 the
                    // count drops to 1 and the connection stays open. At 1 it drops to 0 and
                    // unbinding proceeds.
                    if (((ServiceConnector) owner).activeCalls.get() <= 0 || ((ServiceConnector) owner).activeCalls.decrementAndGet() <= 0) {
                        ServiceConnector service = (ServiceConnector) owner;
                        if (service.service != null) {
                            service.logger.d("Unbind from service.");
                            service.context.unbindService(service.connection);
                            service.bound = false;
                            service.service = null;
                            service.connection = null;
                        }
                        ((ServiceConnector) owner).onDisconnected();
                    } else {
                        ((ServiceConnector) owner).logger.d("Leaving the connection open for other ongoing calls.");
                    }
                }
                return;
            default:
                ServiceConnector connector = (ServiceConnector) ((DeathHandler) owner).connector;
                connector.logger.d("unlinkToDeath");
                // service must be non-null here, because asBinder is called on it directly.
                connector.service.asBinder().unlinkToDeath(connector.deathRecipient, 0);
                connector.service = null;
                connector.bound = false;
                return;
        }
    }
}
