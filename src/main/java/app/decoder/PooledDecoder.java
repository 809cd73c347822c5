/*
 * Schedules input buffers by timestamp and turns them into output buffers once the playback
 * position reaches them, using fixed pools of reusable buffers. A caller takes an input with
 * dequeueInputBuffer and must hand that same buffer back to queueInputBuffer before taking
 * another. Queued buffers wait in a priority queue ordered by PooledInputBuffer.compareTo.
 * dequeueOutputBuffer drains every due entry, and subclasses decide through the three abstract
 * methods whether a drained input yields an output and which format it carries.
 */
package app.decoder;

import app.codec.Decoder;
import app.codec.InputBuffer;
import app.codec.OutputBuffer;
import app.codec.StreamFormat;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class PooledDecoder implements Decoder {

	private static final int INITIAL_INPUT_BUFFER_POOL_SIZE = 10;
	private static final int INITIAL_OUTPUT_BUFFER_POOL_SIZE = 2;

	/**
	 * Starts with 10 free inputs; dequeueInputBuffer returns null once all of them are out.
	 */
	public final ArrayDeque<PooledInputBuffer> inputBufferPool;
	/**
	 * Starts with 2 outputs, which come back only when a PooledOutputBuffer is cleared.
	 */
	public final ArrayDeque<OutputBuffer> outputBufferPool;
	public final PriorityQueue<PooledInputBuffer> scheduledQueue;

	/**
	 * Only scheduled inputs with timeUs at or below this value are drained by dequeueOutputBuffer.
	 */
	public long positionUs;
	/**
	 * Sequence numbers break timestamp ties so inputs with equal timeUs come out in queue order.
	 */
	public long nextSequence;
	/**
	 * Holds the buffer handed out by dequeueInputBuffer until queueInputBuffer or flush takes it
	 * back.
	 */
	public PooledInputBuffer pendingInputBuffer;

	public PooledDecoder() {
		inputBufferPool = new ArrayDeque<>();
		for (int i = 0; i < INITIAL_INPUT_BUFFER_POOL_SIZE; i++) {
			inputBufferPool.add(new PooledInputBuffer());
		}
		outputBufferPool = new ArrayDeque<>();
		for (int i = 0; i < INITIAL_OUTPUT_BUFFER_POOL_SIZE; i++) {
			outputBufferPool.add(new PooledOutputBuffer());
		}
		scheduledQueue = new PriorityQueue<>();
	}

	@Override
	public void setPositionUs(long positionUs) {
		this.positionUs = positionUs;
	}

	@Override
	public Object dequeueInputBuffer() throws Exception {
		Preconditions.j(pendingInputBuffer == null);
		if (inputBufferPool.isEmpty()) {
			return null;
		}
		pendingInputBuffer = inputBufferPool.pollFirst();
		return pendingInputBuffer;
	}

	@Override
	public void queueInputBuffer(Object o) throws Exception {
		InputBuffer inputBuffer = (InputBuffer) o;
		Preconditions.f(inputBuffer == pendingInputBuffer);
		// Decode-only inputs go straight back to the pool and are never scheduled.
		if (inputBuffer.isDecodeOnly()) {
			releaseInputBuffer(pendingInputBuffer);
		} else {
			pendingInputBuffer.sequence = nextSequence++;
			scheduledQueue.add(pendingInputBuffer);
		}
		pendingInputBuffer = null;
	}

	@Override
	public Object dequeueOutputBuffer() throws Exception {
		// Checked first, so nothing is drained while no output buffer is free.
		if (outputBufferPool.isEmpty()) {
			return null;
		}
		// Entries come out in compareTo order, so an end-of-stream buffer is reached only after
		// every non-end-of-stream entry before it has been drained.
		while (!scheduledQueue.isEmpty() && scheduledQueue.peek().timeUs <= positionUs) {
			PooledInputBuffer scheduledBuffer = scheduledQueue.poll();
			if (scheduledBuffer.isEndOfStream()) {
				OutputBuffer outputBuffer = outputBufferPool.pollFirst();
				// Mark the output as end of stream.
				outputBuffer.setFlags(4);
				releaseInputBuffer(scheduledBuffer);
				return outputBuffer;
			}
			// Each drained non-end-of-stream input reaches discardInputBuffer before
			// shouldOutputBuffer is asked, whether or not it yields an output.
			discardInputBuffer(scheduledBuffer);
			if (shouldOutputBuffer()) {
				StreamFormat streamFormat = getStreamFormat();
				if (!scheduledBuffer.isDecodeOnly()) {
					OutputBuffer outputBuffer = outputBufferPool.pollFirst();
					// timeUs is copied before releaseInputBuffer clears the input and returns it
					// to the pool.
					outputBuffer.timeUs = scheduledBuffer.timeUs;
					outputBuffer.format = streamFormat;
					outputBuffer.presentationTimeUs = outputBuffer.timeUs;
					releaseInputBuffer(scheduledBuffer);
					return outputBuffer;
				}
			}
			// Inputs that yield no output are recycled and the loop moves on to the next due
			// entry.
			releaseInputBuffer(scheduledBuffer);
		}
		return null;
	}

	@Override
	public void flush() {
		// Returns scheduled and pending inputs to the pool; outputs already handed out are not
		// reclaimed here.
		nextSequence = 0;
		positionUs = 0;
		while (!scheduledQueue.isEmpty()) {
			releaseInputBuffer(scheduledQueue.poll());
		}
		if (pendingInputBuffer != null) {
			releaseInputBuffer(pendingInputBuffer);
			pendingInputBuffer = null;
		}
	}

	@Override
	public void release() {
	}

	public abstract boolean shouldOutputBuffer();
	public abstract void discardInputBuffer(InputBuffer inputBuffer);
	public abstract StreamFormat getStreamFormat();

	/**
	 * Clearing before pooling means a reused input starts empty.
	 */
	public final void releaseInputBuffer(PooledInputBuffer inputBuffer) {
		inputBuffer.clear();
		inputBufferPool.add(inputBuffer);
	}

	/**
	 * Stores the queue order: end-of-stream buffers sort last, then by timeUs, then by sequence.
	 */
	public static final class PooledInputBuffer extends InputBuffer implements Comparable<PooledInputBuffer> {
		public long sequence;

		@Override
		public int compareTo(PooledInputBuffer that) {
			if (this.isEndOfStream() != that.isEndOfStream()) {
				// An end-of-stream buffer compares greater than any other, whatever its timestamp.
				return this.isEndOfStream() ? 1 : -1;
			}
			long timestampComparison = this.timeUs - that.timeUs;
			if (timestampComparison == 0) {
				// For example, two buffers at timeUs 100 with sequences 3 and 5 differ by -2, so
				// the one with sequence 3 sorts first.
				timestampComparison = this.sequence - that.sequence;
				if (timestampComparison == 0) {
					return 0;
				}
			}
			return timestampComparison > 0 ? 1 : -1;
		}
	}

	/**
	 * Inner, not static, so clear can return the buffer to its own decoder's outputBufferPool.
	 */
	public final class PooledOutputBuffer extends OutputBuffer {
		@Override
		public final void clear() {
			// Clearing doubles as release: flags and format reset, then the buffer rejoins the
			// pool.
			flags = 0;
			format = null;
			outputBufferPool.add(this);
		}
	}
}
