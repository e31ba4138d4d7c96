package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * What the main screen shows: the container layout and, in display order, the ids of the
 * container views that get a fragment.
 */
public final class ContainerConfig {

	public final int containerId;
	public final LinkedHashSet<Integer> fragmentIds;

	public ContainerConfig(int containerId, Collection<Integer> fragmentIds) {
		this.containerId = containerId;
		this.fragmentIds = new LinkedHashSet<>(fragmentIds);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ContainerConfig)) {
			return false;
		}
		ContainerConfig other = (ContainerConfig) o;
		return containerId == other.containerId && fragmentIds.equals(other.fragmentIds);
	}

	@Override
	public int hashCode() {
		return containerId * 31 + fragmentIds.hashCode();
	}

	@Override
	public String toString() {
		return "ContainerConfig{" + Integer.toHexString(containerId) + ", " + fragmentIds + "}";
	}
}
