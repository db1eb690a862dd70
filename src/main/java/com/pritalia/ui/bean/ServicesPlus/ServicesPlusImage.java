/*
 * Mutable holder for one image given as a high-definition URL, a low-definition URL and an SVG
 * string, each null until set.
 */
package com.pritalia.ui.bean.ServicesPlus;

public class ServicesPlusImage {

	private String highDefinitionUrl;
	private String lowDefinitionUrl;
	private String svg;

	public String getHighDefinitionUrl() {
		return highDefinitionUrl;
	}

	public void setHighDefinitionUrl(String highDefinitionUrl) {
		this.highDefinitionUrl = highDefinitionUrl;
	}

	public String getLowDefinitionUrl() {
		return lowDefinitionUrl;
	}

	public void setLowDefinitionUrl(String lowDefinitionUrl) {
		this.lowDefinitionUrl = lowDefinitionUrl;
	}

	public String getSvg() {
		return svg;
	}

	public void setSvg(String svg) {
		this.svg = svg;
	}
}
