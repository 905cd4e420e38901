/*
 * What a share sends: title and text, plus an image path and whether that image was saved.
 */
package com.telrono.footprint.model;

public class ShareInfo {
	public String title;
	public String content;
	public String imageName;
	public String imagePath;
	public boolean savedImage;
}
