/*
 * Single-method callback that hands an implementer a position together with the matching Folder.
 */
package com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.listeners;

import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.models.Folder;

public interface FolderOnItemClickListener {

    void folderOnItemClick(int position, Folder folder);
}
