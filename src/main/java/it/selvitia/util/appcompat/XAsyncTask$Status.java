package it.selvitia.util.appcompat;

/**
 * The stage of a background task: not started, running, or done (result delivered or
 * cancelled).
 */
public enum XAsyncTask$Status {
    PENDING,
    RUNNING,
    FINISHED
}
