package com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.models;

/**
 * A folder entry, as handed to FolderOnItemClickListener.
 */
public class Folder {
}
