// Stand-in for jPCT-AE's com.threed.jpct.TextureManager (the renderer is not served): the textures
// by name, each with the id it got when added; id 0 is a blank dummy that is always there.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextureManager {
	private static final TextureManager instance = new TextureManager();

	private final Map<String, Texture> textures = new HashMap<String, Texture>();
	private final List<String> names = new ArrayList<String>();

	private static final String DUMMY = "--dummy--";

	private TextureManager() {
		flush();
	}

	public static TextureManager getInstance() {
		return instance;
	}

	public synchronized void addTexture(String name, Texture texture) {
		if (textures.containsKey(name))
			throw new RuntimeException("A texture with the name '" + name + "' has been declared twice!");
		textures.put(name, texture);
		names.add(name);
	}

	public synchronized void replaceTexture(String name, Texture texture) {
		if (textures.containsKey(name))
			textures.put(name, texture);
	}

	public synchronized void removeTexture(String name) {
		if (textures.remove(name) != null)
			names.set(names.indexOf(name), null);
	}

	public synchronized boolean containsTexture(String name) {
		return textures.containsKey(name);
	}

	public synchronized Texture getTexture(String name) {
		return textures.get(name);
	}

	public synchronized int getTextureID(String name) {
		return names.indexOf(name);
	}

	public synchronized Texture getTextureByID(int id) {
		return getTexture(getNameByID(id));
	}

	public synchronized String getNameByID(int id) {
		return id >= 0 && id < names.size() ? names.get(id) : null;
	}

	public synchronized int getTextureCount() {
		return textures.size();
	}

	/** Removes every texture but the dummy. */
	public synchronized void flush() {
		textures.clear();
		names.clear();
		addTexture(DUMMY, new Texture());
	}
}
