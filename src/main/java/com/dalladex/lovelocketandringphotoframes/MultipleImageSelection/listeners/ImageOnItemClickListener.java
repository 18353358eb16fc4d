/*
 * Single-method callback that hands an implementer a position and the matching Image.
 */
package com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.listeners;

import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.models.Image;

public interface ImageOnItemClickListener {

    void imageOnItemClick(int position, Image image);
}
