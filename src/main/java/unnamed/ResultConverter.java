package unnamed;

import java.util.List;

/** Receives a batch of events together with the ad model they belong to. */
public interface ResultConverter {

    void handleEvents(EventData eventData, List adModel);
}
