/*
 * A tile combining an id, title and subtitle texts, a background color string, an image with its
 * high- and low-definition URLs and SVG, and a link. All fields are mutable and start null; nested
 * objects are stored and returned by reference, so editing a returned title or image changes this
 * tile.
 */
package com.pritalia.ui.bean.ServicesPlus;

public class ServicesPlusTile {

	private String id;
	private ServicesPlusText title;
	private ServicesPlusText subTitle;
	private String backgroundColor;
	private ServicesPlusImage image;
	private ServicesPlusLink link;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ServicesPlusText getTitle() {
		return title;
	}

	public void setTitle(ServicesPlusText title) {
		this.title = title;
	}

	public ServicesPlusText getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(ServicesPlusText subTitle) {
		this.subTitle = subTitle;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public ServicesPlusImage getImage() {
		return image;
	}

	public void setImage(ServicesPlusImage image) {
		this.image = image;
	}

	public ServicesPlusLink getLink() {
		return link;
	}

	public void setLink(ServicesPlusLink link) {
		this.link = link;
	}
}
