/*
 * Adds no members to ChannelSource; implementing it only gives a source a distinct mixer type.
 */
package unnamed;

public interface MixerChannelSource extends ChannelSource {}
