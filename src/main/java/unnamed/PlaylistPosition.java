/*
 * Value pairing a StoragePlaylist with an index. It equals another only when both the index and
 * the playlist (by equals) match.
 */
package unnamed;

import it.selvitia.midi.play1.StoragePlaylist;

/**
 * Defines a position within a playlist.
 */
public final class PlaylistPosition extends TextHelper
{
	public final StoragePlaylist playlist;
	public final int position;

	public PlaylistPosition(StoragePlaylist playlist, int position)
	{
		super(0);
		this.playlist = playlist;
		this.position = position;
	}

	@Override
	public final boolean equals(Object other)
	{
		return (other instanceof PlaylistPosition) && ((PlaylistPosition) other).position == position && playlist.equals(((PlaylistPosition) other).playlist);
	}

	@Override
	public final int hashCode()
	{
		// Example: position 2 with a playlist hash of 100 gives 162. Positions that are equal hash
		// alike, as equals requires.
		return position * 31 + playlist.hashCode();
	}

	@Override
	public final String toString()
	{
		Object[] values = { playlist, position };
		// The two names pair with values by index, so the output ends "[a=<playlist>,
		// b=<position>]".
		String[] names = "a;b".length() == 0 ? new String[0] : "a;b".split(";");
		StringBuilder builder = new StringBuilder();
		TextHelper.appendClassName(PlaylistPosition.class, builder, "[");
		for (int i = 0; i < names.length; i++)
		{
			builder.append(names[i]).append("=").append(values[i]);
			if (i != names.length - 1)
				builder.append(", ");
		}
		return builder.append("]").toString();
	}
}
