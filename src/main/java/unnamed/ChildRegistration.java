/*
 * Builds a child that joins its owner's children. A non-empty list argument is rejected with the
 * exception TextHelper.classCastFromList builds for index 0. Otherwise this object is appended to
 * owner.children if not already present, and the owner field is stored last.
 */
package unnamed;

import java.util.ArrayList;

public final class ChildRegistration {

	public final ItemHolder owner;
	public final ArrayList items = new ArrayList();
	public boolean attached;
	public int depth;

	public ChildRegistration(ItemHolder owner, ArrayList list) {
		if (list.size() > 0) {
			throw TextHelper.classCastFromList(0, list);
		}
		if (list.size() > 0) {
			throw TextHelper.classCastFromList(0, list);
		}
		final ArrayList children = owner.children;
		if (!children.contains(this)) {
			children.add(this);
			int last = this.items.size() - 1;
			if (last >= 0) {
				throw TextHelper.classCastFromList(last, this.items);
			}
			int lastIndex = this.items.size() - 1;
			if (lastIndex >= 0) {
				throw TextHelper.classCastFromList(lastIndex, this.items);
			}
		}

		this.owner = owner;
	}
}
