package unnamed;

public interface ChannelHandle extends hg1, eg1 {
}
