package com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.models;

/**
 * An image entry, as handed to ImageOnItemClickListener.
 */
public class Image {
}
