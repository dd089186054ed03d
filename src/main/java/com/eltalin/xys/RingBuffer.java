/*
 * Fixed-size byte FIFO: write appends at writePos and read consumes from readPos, and each index
 * wraps to zero at capacity. One slot always stays free, so equal indices mean empty, and at most
 * capacity minus one bytes can be held.
 */
package com.eltalin.xys;

import android.util.Log;

public class RingBuffer {
    private byte[] buffer;
	private int capacity;
	private int readPos;
	private int writePos;
	
	public RingBuffer(int size) {
		capacity = size;
		buffer = new byte[capacity];
		readPos = writePos = 0;
	}
	
	private int countAvailable(boolean count4Write) {
		if (count4Write) {
			// Example with capacity 8, readPos 2, writePos 6: 4 bytes are readable and 8 - 6 + 2 -
			// 1 = 3 are writable, 7 in total.
			if (writePos > readPos) {
				return capacity - writePos + readPos - 1;
			} else if(writePos < readPos) {
				return readPos - writePos - 1;
			} else /*same*/ {
				return capacity - 1;
			}
		} else {
			if (writePos > readPos) {
				//   R      W
				// +---+......+--+
				return writePos - readPos;
			} else if(writePos < readPos) {
				//   W      R
				// +---.........+--+
				return capacity + writePos - readPos;
			} else /*same*/ {
				return 0;
			}
		}
	}
	
	public int read(byte[] dest, int num) {
		int len = countAvailable(false);
		if (len == 0) {
			Log.d(RingBuffer.class.getSimpleName(), "No data");
			num = 0;
		} else {
			num = (num > len) ? len : num;
			for (int i = 0; i < num; i++) {
				dest[i] = buffer[readPos++];
				if (readPos == capacity) {
					readPos = 0;
				}
			}
		}
		return num;
	}
	
	public int write(byte[] from, int num) {
		int len = countAvailable(true);
		if (len == 0) {
			Log.e(RingBuffer.class.getSimpleName(), "Buffer overrun. Data will not be written");
			num = 0;
		} else {
			// Bytes beyond the free space are dropped; the return value tells the caller how many
			// were stored.
			num = (num > len) ? len : num;
			for (int i = 0; i < num; i++) {
				buffer[writePos++] = from[i];
				if (writePos == capacity) {
					writePos = 0;
				}
			}
		}
		return num;
	}
}
