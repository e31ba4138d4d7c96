package unnamed;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 큐 전송 자료기지
 */
public final class SampleDataStore {

	// 풀
	public final BufferPool allocator;
	// 전송 마당크기 
	public final int bufferSize;
	// 보조 자료구조
	public final ByteArrayReader scratch;

	// 읽기위치
	public long readPosition;

	// 읽을 '구획'
	public BlockNode readSection;
	// 마지막 읽기구획
	public BlockNode lastReadSection;
	// 쓰기구획
	public BlockNode writeSection;

	/**
	 * 생성자
	 * 
	 * @param allocator
	 *            자료기지 충당자
	 */
	public SampleDataStore(BufferPool allocator) {
		// A new store holds one node at position 0 and no block; read, last-read and write all
		// share it until preAppend attaches memory.
		this.allocator = allocator;
		bufferSize = allocator.allocationLength;
		scratch = new ByteArrayReader(32);
		readSection = new BlockNode(0, bufferSize);
		lastReadSection = readSection;
		writeSection = readSection;
	}

	/**
	 * `sampleInfo'에 기초하여 `buffer'에 망라한 (슬라싱,분할)기술정보를 읽는다.
	 * 
	 * @param section
	 *            bufSection
	 * @param buffer
	 *            '챤네르'용기
	 * @param sampleInfo
	 *            기술정보
	 * @param scratch
	 *            양식변환기
	 * @return 다음 bufSection
	 */
	public static BlockNode readEncryptionData(BlockNode section, SampleInputBuffer buffer,
			SampleInfo sampleInfo, ByteArrayReader scratch) {
		// The returned node is where the next read may start, so callers pass it back in instead
		// of scanning from the head.
		BlockNode bufSection = section;

		// 암호화 표식
		if (buffer.hasFlag(1073741824)) {
			// ${sampleInfo.offset}에서 시작하는 ${scratch.data}에 1바이트만큼 복사.
			long offset = sampleInfo.offset;
			scratch.reset(1);
			bufSection = readInto(bufSection, offset, scratch.data, 1);
			offset += 1;

			// 제일웃부분(sign)
			byte signalByte = scratch.data[0];
			// 'subsample 있음'
			boolean subsampleEncryption = (signalByte & 0x80) != 0;
			// 크기부분
			int ivSize = signalByte & 0x7F;

			CryptoInfoHolder cryptoInfo = buffer.cryptoInfo;
			// The IV is reused across samples, so it is zeroed first; a shorter IV leaves the tail
			// zero.
			if (cryptoInfo.iv == null) {
				cryptoInfo.iv = new byte[16];
			} else {
				for (int i = 0; i != cryptoInfo.iv.length; ++i)
					cryptoInfo.iv[i] = 0;
			}
			// IV bytes beyond the array length are not copied, but the offset still advances by
			// the full ivSize.
			bufSection = readInto(bufSection, offset, cryptoInfo.iv, Math.min(ivSize, cryptoInfo.iv.length));
			offset += ivSize;

			// Read the subsample count, if present.
			int subsampleCount = 1;

			if (subsampleEncryption) {
				scratch.reset(2);
				bufSection = readInto(bufSection, offset, scratch.data, 2);
				offset += 2;
				subsampleCount = scratch.readUnsignedShort();
			}

			// Write the clear and encrypted subsample sizes.
			int clearDataSize = 6 * subsampleCount;
			int[] clearDataSizes = cryptoInfo.numBytesOfClearData;
			// Existing arrays are reused when long enough; entries past subsampleCount are left as
			// they were.
			if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
				clearDataSizes = new int[subsampleCount];
			}
			int[] encryptedDataSizes = cryptoInfo.numBytesOfEncryptedData;
			if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
				encryptedDataSizes = new int[subsampleCount];
			}
			if (subsampleEncryption) {
				scratch.reset(clearDataSize);
				bufSection = readInto(bufSection, offset, scratch.data, clearDataSize);
				offset += clearDataSize;
				scratch.setPosition(0);
				for (int i = 0; i < subsampleCount; i++) {
					clearDataSizes[i] = scratch.readUnsignedShort();
					encryptedDataSizes[i] = scratch.readUnsignedIntToInt();
				}
			} else {
				clearDataSizes[0] = 0;
				// Without subsamples the whole rest is one encrypted run, e.g. size 100 after a
				// 1+8 byte header gives 91.
				encryptedDataSizes[0] = sampleInfo.size - (int) (offset - sampleInfo.offset);
			}

			// 암호화기술정보리기
			TrackEncryption encryptionBoxes = (TrackEncryption) sampleInfo.encryption;

			// 틀안기술정보채우기!
			byte[] key = encryptionBoxes.key;
			byte[] iv = cryptoInfo.iv;
			int cryptoMode = encryptionBoxes.mode;
			int encryptedBlocks = encryptionBoxes.encryptedBlocks;
			int clearBlocks = encryptionBoxes.clearBlocks;
			cryptoInfo.numSubSamples = subsampleCount;
			cryptoInfo.numBytesOfClearData = clearDataSizes;
			cryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
			cryptoInfo.key = key;
			cryptoInfo.iv = iv;
			cryptoInfo.mode = cryptoMode;
			cryptoInfo.encryptedBlocks = encryptedBlocks;
			cryptoInfo.clearBlocks = clearBlocks;
			// 프레임워크 CryptoInfo 채우기
			MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.frameworkCryptoInfo;
			frameworkCryptoInfo.numSubSamples = subsampleCount;
			frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
			frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
			frameworkCryptoInfo.key = key;
			frameworkCryptoInfo.iv = iv;
			frameworkCryptoInfo.mode = cryptoMode;
			// The pattern is only set on SDK 24 and above.
			if (Util2.SDK_INT >= 24) {
				PatternHolder.set(cryptoInfo.patternHolder, encryptedBlocks, clearBlocks);
			}

			// Adjust the offset and size to take into account the bytes read.
			int bytesRead = (int) (offset - sampleInfo.offset);
			sampleInfo.offset += bytesRead;
			sampleInfo.size -= bytesRead;
		}

		// 보조자료 표식
		if (buffer.hasFlag(268435456)) {
			// Read the extended data size.
			scratch.reset(4);
			bufSection = readInto(bufSection, sampleInfo.offset, scratch.data, 4);
			int extendedDataSize = scratch.readUnsignedIntToInt();
			sampleInfo.offset += 4;
			sampleInfo.size -= 4;
			// Clamped to 0 to the remaining sample size, so a bad length cannot read past the
			// sample.
			extendedDataSize = Math.max(0, Math.min(extendedDataSize, sampleInfo.size));

			// Write the extended data bytes, first ensuring that the buffer is large enough for the
			// write.
			buffer.ensureSpaceForWrite(extendedDataSize);
			bufSection = readInto(bufSection, sampleInfo.offset, buffer.data, extendedDataSize);
			sampleInfo.offset += extendedDataSize;
			sampleInfo.size -= extendedDataSize;

			// Note that we always request a buffer that's exactly the right size, however it's
			// possible that we'll already have an excessively large buffer at this point, in this
			// case data should be written to the front of it.
			Buffer supplementalData = buffer.supplementalData;
			if (supplementalData == null || supplementalData.capacity() < sampleInfo.size) {
				buffer.supplementalData = ByteBuffer.allocate(sampleInfo.size);
			} else {
				// Clear and set the limit on the backing ByteBuffer.
				supplementalData.clear();
			}
			bufSection = readInto(bufSection, sampleInfo.offset, buffer.supplementalData, sampleInfo.size);
		} else {
			buffer.ensureSpaceForWrite(sampleInfo.size);
			bufSection = readInto(bufSection, sampleInfo.offset, buffer.data, sampleInfo.size);
		}
		return bufSection;
	}

	/**
	 * `target'에서 `offset'을 지정하고,
	 * 읽고자 하는 `length' 만큼을 읽기용 버퍼 망라체 `buffer'으로 기록한다.
	 * 
	 * @param target 읽기자료구획
	 * @param offset offset
	 * @param buffer 읽기 `ByteBuffer'(용기,큐)
	 * @param length 길이
	 * @return 다음 대상 `BlockNode'
	 */
	public static BlockNode readInto(BlockNode target, long offset, ByteBuffer buffer,
			int length) {
		BlockNode tgt = target;
		// Skips nodes that end at or before the offset; the offset must lie within the chain.
		while (offset >= tgt.endPosition) {
			tgt = (BlockNode) tgt.next;
		}
		int remaining = length;
		while (remaining > 0) {
			// A read can span nodes, e.g. offset 90 in a node ending at 100 with length 30 copies
			// 10 here and 20 from the next.
			int copyLength = Math.min(remaining, (int) (tgt.endPosition - offset));
			MemoryBlock allocation = (MemoryBlock) tgt.allocation;
			buffer.put(
					allocation.data, (int) (offset - tgt.startPosition) + allocation.offset, copyLength);
			remaining -= copyLength;
			offset += copyLength;
			// Moving on at an exact node end makes the returned node the one holding the next
			// byte.
			if (offset == tgt.endPosition) {
				tgt = (BlockNode) tgt.next;
			}
		}
		return tgt;
	}

	/**
	 * `target'에서 `offset'을 지정하고,
	 * 읽고자 하는 `length' 만큼을 읽기용 byte적재열(보통은 적재열의 포인터) `tgt'으로 기록한다.
	 * 
	 * @param target 읽기자료구획
	 * @param offset offset
	 * @param tgt 대상 byte[]
	 * @param length 읽을 길이
	 * @return 다음 대상 `BlockNode'
	 */
	public static BlockNode readInto(BlockNode target, long offset, byte[] tgt,
			int length) {
		BlockNode tgt_ = target;
		while (offset >= tgt_.endPosition) {
			tgt_ = (BlockNode) tgt_.next;
		}
		int remaining = length;
		while (remaining > 0) {
			int copyLength = Math.min(remaining, (int) (tgt_.endPosition - offset));
			MemoryBlock allocation = (MemoryBlock) tgt_.allocation;
			System.arraycopy(
					allocation.data, (int) (offset - tgt_.startPosition) + allocation.offset, tgt, length - remaining,
					copyLength);
			remaining -= copyLength;
			offset += copyLength;
			if (offset == tgt_.endPosition) {
				tgt_ = (BlockNode) tgt_.next;
			}
		}
		return tgt_;
	}

	/**
	 * 지정된 `position'까지의 데이터를 폐기.
	 * 
	 * @param position 폐기할 데이터의 위치
	 */
	public final void discardTo(long position) {
		// -1 means there is nothing to discard.
		if (position == -1) {
			return;
		}
		// Only whole blocks ending at or before position go back to the pool; a partly read block
		// is kept.
		while (position >= readSection.endPosition) {
			// 구획을 풀에 반환
			MemoryBlock allocation = (MemoryBlock) readSection.allocation;
			// Pool counters are shared with preAppend, so updates stay under the allocator lock
			// and waiters are woken.
			synchronized (allocator) {
				allocator.availableAllocations[allocator.availableCount++] = allocation;
				allocator.allocatedCount--;
				allocator.notifyAll();
			}
			BlockNode released = readSection;
			released.allocation = null;
			BlockNode next = (BlockNode) released.next;
			released.next = null;
			readSection = next;
		}
		// Keeps the last-read node from pointing at a block already returned.
		if (lastReadSection.startPosition < readSection.startPosition) {
			lastReadSection = readSection;
		}
	}

	/**
	 * 쓰기버퍼의 총길이주기 전에 `length'를 수량에 따라 조절하여
	 * 쓰기자료구획의 크기를 조절한다.
	 * @param length 길이(크기수량)
	 * @return ＜`length' or 「쓰기구획끝위치-읽기구획위치」＞의 적은값
	 */
	public final int preAppend(int length) {
		// Memory is attached only on first write, and a fresh empty node is linked after it so the
		// chain always has a tail.
		if (writeSection.allocation == null) {
			// 풀에서 구획을 할당
			MemoryBlock allocation;
			synchronized (allocator) {
				int allocatedCount = ++allocator.allocatedCount;
				if (allocator.availableCount > 0) {
					allocation = allocator.availableAllocations[--allocator.availableCount];
					allocator.availableAllocations[allocator.availableCount] = null;
				} else {
					allocation = new MemoryBlock(new byte[allocator.allocationLength], 0);
					MemoryBlock[] available = allocator.availableAllocations;
					// The free array grows to hold every block in use, so discardTo can always
					// push them all back.
					if (allocatedCount > available.length) {
						allocator.availableAllocations = Arrays.copyOf(available, available.length * 2);
					}
				}
			}
			BlockNode next = new BlockNode(writeSection.endPosition, bufferSize);
			writeSection.allocation = allocation;
			writeSection.next = next;
		}
		// Capped at writeSection.endPosition minus readPosition, e.g. end 65536, readPosition
		// 65000 and length 1000 give 536.
		return Math.min(length, (int) (writeSection.endPosition - readPosition));
	}

}
