package it.selvitia.filechooser;

import java.io.Serializable;

/**
 * Manages the information and behavior of the file list that is specific to the application
 */
public abstract class FileListHelper implements Serializable
{
}
