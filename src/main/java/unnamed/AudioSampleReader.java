/*
 * Splits a byte stream of AC-3 and E-AC-3 frames (kind 0) or AC-4 frames (any other kind) into
 * samples for a TrackOutput. initTrack must run first to obtain the output and language, and
 * onSeekPosition supplies the timestamp of the next frame. onSeekMap then steps through a state
 * kept in fields across calls. It hunts for the sync word and gathers a fixed-size header into a
 * shared buffer. It parses that header to announce a format and learn the frame size and duration,
 * then copies the rest of the frame and emits its metadata. endTracks returns the reader to the
 * sync hunt.
 */
package unnamed;

public final class AudioSampleReader implements MediaParserListener
{
	/**
	 * 0 selects the AC-3/E-AC-3 path in onSeekMap and any other value the AC-4 path; the
	 * constructor gives kind 1 a 16-byte header buffer and every other kind a 128-byte one.
	 */
	public int kind;

	public final String trackId;
	public final int flags;

	/**
	 * Both buffers are built over bitBuffer.data: header bytes are written into dataBuffer.data,
	 * parsed with bitBuffer, then sent to output from dataBuffer.
	 */
	public final ParsableBitArray bitBuffer;
	public final ParsableByteArray dataBuffer;

	/**
	 * 0 means searching for a sync word, 1 collecting header bytes, 2 copying the rest of the
	 * frame; it persists between onSeekMap calls, so a frame may span chunks.
	 */
	public int state;
	/**
	 * Bytes of the current frame consumed so far, header included; the two sync bytes count, so it
	 * starts at 2 in state 1.
	 */
	public int bytesRead;
	/**
	 * True when the last byte read was the first sync byte, so a sync word split across two chunks
	 * is still found.
	 */
	public boolean syncing;
	/**
	 * Timestamp of the next frame; -9223372036854775807L marks it unset until onSeekPosition sets
	 * it, and each completed frame adds frameDurationUs.
	 */
	public long sampleTimeUs;

	public TrackOutput output;
	public String language;
	public androidx.media3.common.b format;

	/**
	 * Total bytes of the current frame taken from its header, compared against bytesRead to tell
	 * when the frame ends.
	 */
	public int frameSize;
	public long frameDurationUs;

	public AudioSampleReader(String trackId, int flags, int kind)
	{
		this.kind = kind;

		switch (kind)
		{
			case 1:
				byte[] buffer16 = new byte[16];
				bitBuffer = new ParsableBitArray(buffer16, 16);
				dataBuffer = new ParsableByteArray(bitBuffer.data);
				state = 0;
				bytesRead = 0;
				syncing = false;
				sampleTimeUs = -9223372036854775807L;

				this.trackId = trackId;
				this.flags = flags;
				break;
			default:
				byte[] buffer128 = new byte[128];
				bitBuffer = new ParsableBitArray(buffer128, 128);
				dataBuffer = new ParsableByteArray(bitBuffer.data);
				// bytesRead and syncing are not assigned on this path; their field defaults, 0 and
				// false, match the values set for kind 1.
				state = 0;
				sampleTimeUs = -9223372036854775807L;

				this.trackId = trackId;
				this.flags = flags;
				break;
		}
	}

	private final void setSeekable(boolean b)
	{

	}

	private final void setHeaderPending(boolean b)
	{

	}

	@Override
	public final void setSyncing(boolean b)
	{
		int kind = this.kind;
	}

	@Override
	public final void initTrack(TrackProvider trackProvider, BassEffect idGenerator)
	{
		int kind = this.kind;
		
		switch (kind)
		{
			case 0:
				// Both branches run the same steps: requireIdGenerated comes before each read of
				// idGenerator's settings and priority, and the track from trackProvider becomes
				// the output that onSeekMap requires.
				idGenerator.advanceId();
				idGenerator.requireIdGenerated();
				language = (String) idGenerator.settings;
				idGenerator.requireIdGenerated();
				output = trackProvider.track(idGenerator.priority, 1);
				break;
			default:
				idGenerator.advanceId();
				idGenerator.requireIdGenerated();
				language = (String) idGenerator.settings;
				idGenerator.requireIdGenerated();
				output = trackProvider.track(idGenerator.priority, 1);
				break;
		}
	}

	/**
	 * Consumes every byte of dataSpec, one state step per pass of the loop; a header or frame cut
	 * off at the end of dataSpec resumes on the next call from the saved state and bytesRead.
	 */
	@Override
	public final void onSeekMap(ParsableByteArray dataSpec)
	{
		int kind = this.kind;
		int flags = this.flags;
		String trackId = this.trackId;
		ParsableBitArray bitBuffer = this.bitBuffer;

		ParsableByteArray dataBuffer = this.dataBuffer;

		switch (kind)
		{
			case 0:
				// output is set only by initTrack, so calling this first fails the check.
				Assertions.checkStateNotNull(output);

				while (dataSpec.bytesLeft() > 0)
				{
					int state = this.state;

					if (state != 0)
					{
						if (state != 1)
						{
							if (state != 2)
							{
								continue;
							}

							// Copies as much of the frame as is available: with frameSize 1536,
							// bytesRead 128 and 1000 bytes left, 1000 go out now and the last 408
							// on a later call.
							int min = Math.min(dataSpec.bytesLeft(), frameSize - bytesRead);
							output.sampleData(min, dataSpec);

							int bytesRead = this.bytesRead + min;
							this.bytesRead = bytesRead;

							if (bytesRead == frameSize)
							{
								// A completed frame needs a timestamp from onSeekPosition, or this
								// check fails.
								Assertions.checkState(sampleTimeUs != -9223372036854775807L);
								// Reports the sample at sampleTimeUs with size frameSize, then
								// moves the time on by one frame and returns to the sync search.
								output.sampleMetadata(sampleTimeUs, 1, frameSize, 0, null);
								sampleTimeUs += frameDurationUs;
								this.state = 0;
							}
						}
						else
						{
							byte[] bytes = dataBuffer.data;

							// Fills the 128-byte header a chunk at a time, continuing from
							// bytesRead, which already counts the two sync bytes stored at
							// positions 0 and 1.
							int length = Math.min(dataSpec.bytesLeft(), 128 - bytesRead);
							dataSpec.readBytes(bytes, bytesRead, length);

							int bytesRead2 = this.bytesRead + length;
							this.bytesRead = bytesRead2;

							if (bytesRead2 == 128)
							{
								// Parsing starts at the header's first byte, sync word included.
								bitBuffer.setPosition(0);

								int[] channelCounts = StringUtil.channelCountByAcmod;
								int[] sampleRates = StringUtil.sampleRateByFscod;

								// Peeks the 5-bit field at bit 40 and restores the position, so
								// both branches below read from the header start.
								int position = bitBuffer.getPosition();
								bitBuffer.skipBits(40);
								// A stream id above 10 marks an E-AC-3 frame.
								boolean isEac3 = bitBuffer.readBits(5) > 10;
								bitBuffer.setPosition(position);

								int sampleRate = -1;
								int frameSize;
								int sampleCount;
								int channelCount;
								String mimeType;
								int bitrate;

								if (isEac3)
								{
									// Skips the 16-bit sync word, then reads the 2-bit stream
									// type; value 3 maps to -1, which matches none of the
									// stream-type tests below.
									bitBuffer.skipBits(16);

									int streamTypeBits = bitBuffer.readBits(2);
									int streamType;

									switch (streamTypeBits)
									{
										case 0:
											streamType = 0;
											break;
										case 1:
											streamType = 1;
											break;
										case 2:
											streamType = 2;
											break;
										default:
											streamType = -1;
									}

									bitBuffer.skipBits(3);
									// The 11-bit field counts 16-bit words minus one: a field of
									// 767 gives 2 * 768 = 1536 bytes.
									frameSize = 2 * (bitBuffer.readBits(11) + 1);

									int fscod = bitBuffer.readBits(2);
									int blocks;
									int numblkscod;

									// Sample-rate code 3 takes the rate from a second 2-bit field
									// and fixes the frame at 6 blocks with block code 3; otherwise
									// the 2-bit block code picks the block count.
									if (fscod == 3)
									{
										sampleRate = StringUtil.reducedSampleRates[bitBuffer.readBits(2)];
										numblkscod = 3;
										blocks = 6;
									}
									else
									{
										numblkscod = bitBuffer.readBits(2);
										blocks = StringUtil.blocksByNumblkscod[numblkscod];
										sampleRate = sampleRates[fscod];
									}

									// Each block holds 256 samples. Bitrate is frame bits over
									// frame duration, frameSize * 8 * sampleRate / (blocks * 256),
									// reduced to this form: 1536 bytes at 48000 Hz in 6 blocks
									// gives 1536 * 48000 / 192 = 384000.
									sampleCount = blocks * 256;
									bitrate = frameSize * sampleRate / (blocks * 32);

									int acmod = bitBuffer.readBits(3);
									boolean lfeOn = bitBuffer.readBit();
									// The low-frequency flag adds one channel to the count looked
									// up by acmod.
									channelCount = channelCounts[acmod] + (lfeOn ? 1 : 0);
									// From here the fields are read only to be skipped, each
									// presence flag deciding whether its field is there, so the
									// reader reaches the flag and values tested at the end;
									// dropping or reordering any skip shifts those reads.
									bitBuffer.skipBits(10);

									if (bitBuffer.readBit())
									{
										bitBuffer.skipBits(8);
									}

									if (acmod == 0)
									{
										bitBuffer.skipBits(5);
										if (bitBuffer.readBit())
										{
											bitBuffer.skipBits(8);
										}
									}

									if (streamType == 1 && bitBuffer.readBit())
									{
										bitBuffer.skipBits(16);
									}

									if (bitBuffer.readBit())
									{
										if (acmod > 2)
										{
											bitBuffer.skipBits(2);
										}

										if ((acmod & 1) != 0 && acmod > 2)
										{
											bitBuffer.skipBits(6);
										}

										if ((acmod & 4) != 0)
										{
											bitBuffer.skipBits(6);
										}

										if (lfeOn && bitBuffer.readBit())
										{
											bitBuffer.skipBits(5);
										}

										if (streamType == 0)
										{
											if (bitBuffer.readBit())
											{
												bitBuffer.skipBits(6);
											}

											if (acmod == 0 && bitBuffer.readBit())
											{
												bitBuffer.skipBits(6);
											}

											if (bitBuffer.readBit())
											{
												bitBuffer.skipBits(6);
											}

											int mixDefinition = bitBuffer.readBits(2);
											if (mixDefinition == 1)
											{
												bitBuffer.skipBits(5);
											}
											else if (mixDefinition == 2)
											{
												bitBuffer.skipBits(12);
											}
											else if (mixDefinition == 3)
											{
												int mixDataLength = bitBuffer.readBits(5);

												if (bitBuffer.readBit())
												{
													bitBuffer.skipBits(5);
													if (bitBuffer.readBit())
													{
														bitBuffer.skipBits(4);
													}

													if (bitBuffer.readBit())
													{
														bitBuffer.skipBits(4);
													}

													if (bitBuffer.readBit())
													{
														bitBuffer.skipBits(4);
													}

													if (bitBuffer.readBit())
													{
														bitBuffer.skipBits(4);
													}

													if (bitBuffer.readBit())
													{
														bitBuffer.skipBits(4);
													}

													if (bitBuffer.readBit())
													{
														bitBuffer.skipBits(4);
													}

													if (bitBuffer.readBit())
													{
														bitBuffer.skipBits(4);
													}

													if (bitBuffer.readBit())
													{
														if (bitBuffer.readBit())
														{
															bitBuffer.skipBits(4);
														}

														if (bitBuffer.readBit())
														{
															bitBuffer.skipBits(4);
														}
													}
												}

												if (bitBuffer.readBit())
												{
													bitBuffer.skipBits(5);
													if (bitBuffer.readBit())
													{
														bitBuffer.skipBits(7);
														if (bitBuffer.readBit())
														{
															bitBuffer.skipBits(8);
														}
													}
												}

												// The mix data is mixDataLength + 2 bytes long, so a
												// length of 3 skips 40 bits, and the reader is then
												// aligned to a byte boundary.
												bitBuffer.skipBits((mixDataLength + 2) * 8);
												bitBuffer.byteAlign();
											}

											if (acmod < 2)
											{
												if (bitBuffer.readBit())
												{
													bitBuffer.skipBits(14);
												}

												if (acmod == 0 && bitBuffer.readBit())
												{
													bitBuffer.skipBits(14);
												}
											}

											if (bitBuffer.readBit())
											{
												if (numblkscod == 0)
												{
													bitBuffer.skipBits(5);
												}
												else
												{
													// One flag per block is read, for as many blocks as
													// were counted above.
													for (int block = 0; block < blocks; ++block)
													{
														if (bitBuffer.readBit())
														{
															bitBuffer.skipBits(5);
														}
													}
												}
											}
										}
									}

									if (bitBuffer.readBit())
									{
										bitBuffer.skipBits(5);
										if (acmod == 2)
										{
											bitBuffer.skipBits(4);
										}

										if (acmod >= 6)
										{
											bitBuffer.skipBits(2);
										}

										if (bitBuffer.readBit())
										{
											bitBuffer.skipBits(8);
										}

										if (acmod == 0 && bitBuffer.readBit())
										{
											bitBuffer.skipBits(8);
										}

										if (fscod < 3)
										{
											bitBuffer.skipBit();
										}
									}

									if (streamType == 0 && numblkscod != 3)
									{
										bitBuffer.skipBit();
									}

									if (streamType == 2 && (numblkscod == 3 || bitBuffer.readBit()))
									{
										bitBuffer.skipBits(6);
									}

									// Short-circuit order matters: the 6-bit and 8-bit values are
									// read only when the flag is set, and only values 1 and 1
									// select the eac3-joc type.
									if (bitBuffer.readBit() && bitBuffer.readBits(6) == 1 && bitBuffer.readBits(8) == 1)
									{
										mimeType = "audio/eac3-joc";
									}
									else
									{
										mimeType = "audio/eac3";
									}
								}
								else
								{
									// Skips the 16-bit sync word and the 16 bits after it, then
									// reads the 2-bit sample-rate code.
									bitBuffer.skipBits(32);

									int fscod = bitBuffer.readBits(2);

									if (fscod == 3)
									{
										// Code 3 leaves mimeType null and sampleRate at -1.
										mimeType = null;
									}
									else
									{
										mimeType = "audio/ac3";
									}

									int frmsizecod = bitBuffer.readBits(6);
									// Adjacent frame-size codes share a bitrate entry, hence the
									// index frmsizecod / 2; the table value is scaled by 1000.
									bitrate = StringUtil.bitrateByHalfFrmsizecod[frmsizecod / 2] * 1000;
									frameSize = StringUtil.getSyncframeSize(fscod, frmsizecod);
									bitBuffer.skipBits(8);

									int acmod = bitBuffer.readBits(3);

									// Which 2-bit fields follow depends on acmod: odd values above
									// 1, values with bit 4 set, and the value 2 each add one.
									if ((acmod & 1) != 0 && acmod != 1)
									{
										bitBuffer.skipBits(2);
									}

									if ((acmod & 4) != 0)
									{
										bitBuffer.skipBits(2);
									}

									if (acmod == 2)
									{
										bitBuffer.skipBits(2);
									}

									if (fscod < 3)
									{
										sampleRate = sampleRates[fscod];
									}

									// The flag read here adds one channel; each AC-3 frame carries
									// 1536 samples.
									channelCount = channelCounts[acmod] + (bitBuffer.readBit() ? 1 : 0);
									sampleCount = 1536;
								}

								androidx.media3.common.b format = this.format;
								// A new format is built and sent to output only when none exists
								// yet or it differs from the parsed channel count, sample rate or
								// MIME type, so repeated identical headers announce nothing.
								if (format == null || channelCount != format.A || sampleRate != format.B || !Util2.areEqual(mimeType, format.m))
								{
									FormatBuilder builder = new FormatBuilder();

									builder.language = language;
									builder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
									builder.channelCount = channelCount;
									builder.sampleRate = sampleRate;
									builder.trackId = trackId;
									builder.flags = flags;
									builder.peakBitrate = bitrate;
									// Average bitrate is set for AC-3 only; E-AC-3 formats carry
									// just the peak.
									if ("audio/ac3".equals(mimeType))
									{
										builder.averageBitrate = bitrate;
									}
									androidx.media3.common.b newFormat = new androidx.media3.common.b(builder);
									this.format = newFormat;

									output.format(newFormat);
								}

								this.frameSize = frameSize;

								// Duration uses the stored format's rate in long arithmetic: 1536
								// samples at 48000 Hz give 1536000000 / 48000 = 32000 us.
								frameDurationUs = sampleCount * 1000000L / this.format.B;

								// The parsed header bytes go out as the start of the sample;
								// bytesRead stays at 128, so state 2 copies only frameSize - 128
								// more.
								dataBuffer.setPosition(0);
								output.sampleData(128, dataBuffer);

								this.state = 2;
							}
						}
					}
					else
					{
						// Look for the 0x0B77 sync word.
						while (dataSpec.bytesLeft() > 0)
						{
							if (!syncing)
							{
								// With no partial match pending, a byte of 11 (0x0B) starts one.
								syncing = dataSpec.readUnsignedByte() == 11;
								continue;
							}

							int value = dataSpec.readUnsignedByte();

							if (value == 119)
							{
								// On 0x77 the two sync bytes are stored as the header's first
								// bytes, and the inner loop stops so the outer loop moves on to
								// header collection.
								syncing = false;

								this.state = 1;
								byte[] bytes = dataBuffer.data;
								bytes[0] = 11;
								bytes[1] = 119;
								bytesRead = 2;
								break;
							}

							// A non-matching second byte may itself be 0x0B, so 0x0B 0x0B 0x77 is
							// still found.
							syncing = value == 11;
						}
					}
				}
				break;
			default:
				Assertions.checkStateNotNull(output);

				while (dataSpec.bytesLeft() > 0)
				{
					int state = this.state;

					if (state != 0)
					{
						if (state != 1)
						{
							if (state != 2)
							{
								continue;
							}

							int min = Math.min(dataSpec.bytesLeft(), frameSize - bytesRead);
							output.sampleData(min, dataSpec);

							int bytesRead = this.bytesRead + min;
							this.bytesRead = bytesRead;

							if (bytesRead == frameSize)
							{
								Assertions.checkState(sampleTimeUs != -9223372036854775807L);
								output.sampleMetadata(sampleTimeUs, 1, frameSize, 0, null);
								sampleTimeUs += frameDurationUs;
								this.state = 0;
							}
						}
						else
						{
							byte[] bytes = dataBuffer.data;
							// Same header collection as above, over the 16-byte AC-4 header.
							int length = Math.min(dataSpec.bytesLeft(), 16 - bytesRead);
							dataSpec.readBytes(bytes, bytesRead, length);

							int bytesRead2 = this.bytesRead + length;
							this.bytesRead = bytesRead2;

							if (bytesRead2 == 16)
							{
								bitBuffer.setPosition(0);
								// parseAc4SyncFrame reads the header from its start and supplies
								// the sample rate, frame size and sample count used below.
								Ac4SyncFrame syncFrame = MathUtils.parseAc4SyncFrame(bitBuffer);

								int sampleRate = syncFrame.sampleRate;
								androidx.media3.common.b format = this.format;

								// The channel count is fixed at 2 on this path, so the format is
								// rebuilt only when there is none or the rate or MIME type
								// changes.
								if (format == null || 2 != format.A || sampleRate != format.B || !"audio/ac4".equals(format.m))
								{
									FormatBuilder builder = new FormatBuilder();
									builder.language = language;
									builder.sampleMimeType = MimeTypeUtil.normalize("audio/ac4");
									builder.channelCount = 2;
									builder.sampleRate = sampleRate;
									builder.trackId = trackId;
									builder.flags = flags;
									androidx.media3.common.b newFormat = new androidx.media3.common.b(builder);

									this.format = newFormat;
									output.format(newFormat);
								}

								// Frame size and duration come from the sync frame, the duration
								// again in long arithmetic over the stored format's rate.
								frameSize = syncFrame.frameSize;

								frameDurationUs = syncFrame.sampleCount * 1000000L / this.format.B;

								dataBuffer.setPosition(0);
								output.sampleData(16, dataBuffer);

								this.state = 2;
							}
						}
					}
					else
					{
						// Look for the 0xAC40 or 0xAC41 sync word.
						while (dataSpec.bytesLeft() > 0)
						{
							if (!syncing)
							{
								// 172 is 0xAC, the first AC-4 sync byte.
								syncing = dataSpec.readUnsignedByte() == 172;
								continue;
							}

							int value = dataSpec.readUnsignedByte();
							// Set before the second-byte test, so a 0xAC that fails the test can
							// start the next match.
							syncing = value == 172;

							int syncByte = 64;

							if (value != 64 && value != 65)
							{
								continue;
							}

							boolean isAlternateSync = value == 65;
							this.state = 1;
							byte[] bytes = dataBuffer.data;
							// -84 is 0xAC as a signed byte; the second header byte keeps whichever
							// of 0x40 or 0x41 was found.
							bytes[0] = -84;

							if (isAlternateSync)
							{
								syncByte = 65;
							}
							bytes[1] = (byte) syncByte;

							bytesRead = 2;
							break;
						}
					}
				}
				break;
		}
	}

	/**
	 * Both branches reset parsing to the sync search with no time set; format is kept, so a later
	 * stream with the same parameters announces no new format.
	 */
	@Override
	public final void endTracks()
	{
		int kind = this.kind;
		switch (kind)
		{
			case 0:
				state = 0;
				bytesRead = 0;
				syncing = false;
				sampleTimeUs = -9223372036854775807L;
				break;
			default:
				state = 0;
				bytesRead = 0;
				syncing = false;
				sampleTimeUs = -9223372036854775807L;
				break;
		}
	}

	/**
	 * Sets the timestamp of the next frame from offset; id is not used.
	 */
	@Override
	public final void onSeekPosition(int id, long offset)
	{
		int kind = this.kind;
		switch (kind)
		{
			case 0:
				sampleTimeUs = offset;
				break;
			default:
				sampleTimeUs = offset;
				break;
		}
	}

	/**
	 * Kind 0 gives the AC-3/E-AC-3 path with a 128-byte buffer, no track id and flags 0.
	 */
	public AudioSampleReader()
	{
		this(null, 0, 0);
	}
}
