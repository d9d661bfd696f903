package com.evdatia.android.util;

/**
 * Positions are zero-based, and a rowCount of 0 throws ArithmeticException.
 */
public class LocationUtils {
	/**
	 * 是否左边
	 * @param position 位置
	 * @param rowCount 每行数量
	 */
	public static boolean isLeft(int position, int rowCount) {
		return position % rowCount == 0;
	}

	/**
	 * 是否右边
	 * @param position 位置
	 * @param rowCount 每行数量
	 */
	public static boolean isRight(int position, int rowCount) {
		return position % rowCount == rowCount - 1;
	}

	/**
	 * 是否第一行
	 * @param position 位置
	 * @param rowCount 每行数量
	 */
	public static boolean isFirstLine(int position, int rowCount) {
		return position < rowCount;
	}

	/**
	 * 是否最后一行
	 * @param position 位置
	 * @param size 总数量
	 * @param rowCount 每行数量
	 */
	public static boolean isLastLine(int position, int size, int rowCount) {
		// With size 10 and rowCount 3 the residue is 1, so the last line starts at 9. With size 9
		// the residue becomes 3, so it starts at 6.
		int residue = size % rowCount;
		// 最后一行排满时，整行都属于最后一行
		if (residue == 0)
			residue = rowCount;
		int childCount = size - residue;
		return position >= childCount;
	}
}
