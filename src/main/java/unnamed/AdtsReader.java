/*
 * Splits a byte stream into audio frames with a three-state machine in consume. State 0 scans for
 * a 0xFF byte followed by a byte whose top three bits are set. State 1 gathers a 4-byte header
 * into scratch and parses it with headerParser, and state 2 copies the rest of the frame to
 * output. The first valid header also builds the track format and sends it once. createTracks must
 * run before consume so that output is set, and setTimeStart must supply a time before the first
 * frame completes.
 */
package unnamed;

public final class AdtsReader implements StreamReader {
  public final String trackId;
  public final int channelCount;
  public final String label;
  public String language;
  public SampleSink output;
  public int state = 0;
  public final BoxReader scratch = new BoxReader(4);
  public int bytesRead;
  public boolean lastWasSync;
  public long timeUs;
  public final AudioHeader headerParser;
  public int frameSize;
  public long frameDurationUs;
  public boolean formatSent;

  public AdtsReader(String trackId, int channelCount, String label) {
    // The sync search stores only the second sync byte, at index 1, so the first byte, which is
    // 0xFF whenever a match is found, is preset here as -1.
    this.scratch.data[0] = -1;
    this.headerParser = new AudioHeader();
    // This sentinel marks the time as unset; finishing a frame while timeUs still holds it fails
    // the checkState in consume.
    this.timeUs = -9223372036854775807L;
    this.trackId = trackId;
    this.channelCount = channelCount;
    this.label = label;
  }

  @Override
  public void resetState() {
    this.state = 0;
    this.bytesRead = 0;
    this.lastWasSync = false;
    this.timeUs = -9223372036854775807L;
  }

  @Override
  public void packetStarted(boolean startOfPacket) {
  }

  @Override
  public void setTimeStart(int absoluteSampleIndex, long timeUs) {
    this.timeUs = timeUs;
  }

  @Override
  public void consume(BoxReader data) {
    // Throws NullPointerException when createTracks has not yet set output.
    this.output.getClass();

    readLoop:
    while (data.bytesLeft() > 0) {
      int state = this.state;
      BoxReader scratch = this.scratch;
      boolean timeSet = true;
      if (state != 0) {
        if (state != 1) {
          if (state == 2) {
            // bytesRead is still 4 from the header, so only frameSize minus 4 more bytes are
            // copied, and the emitted sample covers the whole frame, header included.
            int toRead = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
            this.output.sampleData(toRead, data);
            this.bytesRead += toRead;
            if (this.bytesRead < this.frameSize) {
              continue;
            }

            if (this.timeUs == -9223372036854775807L) {
              timeSet = false;
            }

            Preconditions2.checkState(timeSet);
            this.output.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
            // Each frame advances the time by one fixed duration, computed from the first valid
            // header only.
            this.timeUs += this.frameDurationUs;
            this.bytesRead = 0;
            this.state = 0;
            continue;
          }

          ErrorReporter.fail();
          return;
        }

        // Collect the 4-byte frame header.
        int toRead = Math.min(data.bytesLeft(), 4 - this.bytesRead);
        // Writes at scratch offset bytesRead, so after a sync match (bytesRead 2) the next two
        // input bytes complete the header in place.
        data.readBytes(this.bytesRead, toRead, scratch.data);
        this.bytesRead += toRead;
        if (this.bytesRead < 4) {
          continue;
        }

        scratch.setPosition(0);
        int header = scratch.readInt();
        AudioHeader headerParser = this.headerParser;
        // On an invalid header the counter resets and the reader stays in the header state,
        // reading a fresh 4 bytes from the current position.
        if (!headerParser.setForHeader(header)) {
          this.bytesRead = 0;
          this.state = 1;
          continue;
        }

        this.frameSize = headerParser.frameSize;
        if (!this.formatSent) {
          // Example: 1152 samples per frame at 44100 Hz gives 1152000000 / 44100 = 26122
          // microseconds after integer division.
          this.frameDurationUs = headerParser.samplesPerFrame * 1000000L / headerParser.sampleRate;
          FormatBuilder formatBuilder = new FormatBuilder();
          formatBuilder.id = this.language;
          formatBuilder.containerMimeType = MimeTypeUtil.normalize(this.label);
          formatBuilder.sampleMimeType = MimeTypeUtil.normalize((String) headerParser.mimeType);
          formatBuilder.maxInputSize = 4096;
          formatBuilder.channelCount = headerParser.channels;
          formatBuilder.sampleRate = headerParser.sampleRate;
          formatBuilder.language = this.trackId;
          formatBuilder.roleFlags = this.channelCount;
          MediaFormat format = new MediaFormat(formatBuilder);
          this.output.format(format);
          this.formatSent = true;
        }

        scratch.setPosition(0);
        this.output.sampleData(4, scratch);
        this.state = 2;
        continue;
      }

      // Search for the 0xFF 0xE0 frame sync pattern.
      byte[] bytes = data.data;
      int position = data.position;
      int limit = data.limit;
      for (; position < limit; position++) {
        byte current = bytes[position];
        boolean isFF = (current & 0xff) == 255;
        // lastWasSync survives between consume calls, so a 0xFF at the end of one chunk still
        // matches a following byte such as 0xE3 at the start of the next.
        boolean found = this.lastWasSync && (current & 0xe0) == 224;
        this.lastWasSync = isFF;
        if (found) {
          data.setPosition(position + 1);
          this.lastWasSync = false;
          scratch.data[1] = bytes[position];
          this.bytesRead = 2;
          this.state = 1;
          continue readLoop;
        }
      }

      // No sync was found in this chunk, so it is consumed whole and the loop ends because no
      // bytes remain.
      data.setPosition(limit);
    }
  }

  @Override
  public void createTracks(TrackOutputFactory output, TrackIds idGenerator) {
    idGenerator.nextId();
    idGenerator.checkInitialized();
    this.language = idGenerator.formatId;
    idGenerator.checkInitialized();
    this.output = output.track(idGenerator.trackId, 1);
  }
}
