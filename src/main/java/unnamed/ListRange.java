/*
 * Record of a list, a position and, optionally, the run of indices from begin to end inclusive.
 * Package code reads its fields through the static getters.
 */
package unnamed;

import java.util.List;

class ListRange {

	private List items;

	private int indices[];

	private int position;

	ListRange(ClusterSource src, List items, int position) {
		this(items, position);
	}

	ListRange(ClusterSource src, List items, int begin, int end, int position) {
		this(items, begin, end, position);
	}

	/**
	 * Leaves indices null, so getIndices returns null for ranges built without bounds.
	 */
	private ListRange(List items, int position) {
		this.items = items;
		this.position = position;
		this.indices = null;
	}

	/**
	 * Fills indices with begin through end inclusive; for example, begin 2 and end 4 give {2, 3,
	 * 4}. An end below begin - 1 makes the length negative and throws NegativeArraySizeException.
	 */
	private ListRange(List items, int begin, int end, int position) {
		this.items = items;
		this.position = position;
		int index = begin;
		indices = new int[end - begin + 1];
		for (int i = 0; i < indices.length; i++, index++) {
			indices[i] = index;
		}
	}

	static int getPosition(ListRange r) {
		return r.position;
	}

	static List getItems(ListRange r) {
		return r.items;
	}

	static int[] getIndices(ListRange r) {
		return r.indices;
	}
}
