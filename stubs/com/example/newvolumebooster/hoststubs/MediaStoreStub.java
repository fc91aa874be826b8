// Stand-in for the device's MediaStore (host only): a provider for authority "media" that answers the
// audio query (content://media/external/audio/media) from the real files of one folder, deletes an
// item URI by deleting its file, and answers MediaStore.createDeleteRequest with the PendingIntent the
// system would show for confirmation. Tests and the start runner register it in Robolectric
// (Robolectric.buildContentProvider(MediaStoreStub.class).create("media")) after setFolder(folder).
package com.example.newvolumebooster.hoststubs;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public class MediaStoreStub extends ContentProvider {

  public static final String AUTHORITY = "media";

  /**
   * Action of the intent inside a delete request's PendingIntent; its ClipData holds the URIs to
   * delete. Sending the request starts this intent; pass it to {@link #confirmDelete} to do what
   * the system does when the user allows the delete.
   */
  public static final String ACTION_CONFIRM_DELETE =
      "com.example.newvolumebooster.hoststubs.action.CONFIRM_DELETE";

  // Values of the hidden MediaStore constants that MediaStore.createDeleteRequest uses.
  private static final String CREATE_DELETE_REQUEST_CALL = "create_delete_request";
  private static final String EXTRA_CLIP_DATA = "clip_data";
  private static final String EXTRA_RESULT = "result";

  private static final String UNKNOWN_STRING = "<unknown>";

  private static final String[] COLUMNS = {
      MediaStore.Audio.Media._ID,
      MediaStore.Audio.Media.DATA,
      MediaStore.Audio.Media.DURATION,
      MediaStore.Audio.Media.DATE_MODIFIED,
      MediaStore.Audio.Media.SIZE,
      MediaStore.Audio.Media.ALBUM_ID,
      MediaStore.Audio.Media.ARTIST
  };

  private static final int AUDIO = 1;
  private static final int AUDIO_ID = 2;
  private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    MATCHER.addURI(AUTHORITY, "external/audio/media", AUDIO);
    MATCHER.addURI(AUTHORITY, "external/audio/media/#", AUDIO_ID);
  }

  /** The only selection form answered: one column compared with LIKE to one argument. */
  private static final Pattern LIKE_SELECTION =
      Pattern.compile("^\\s*(\\w+)\\s+like\\s+\\?\\s*$", Pattern.CASE_INSENSITIVE);

  private static volatile File folder;

  private static final AtomicInteger requestCodes = new AtomicInteger();

  /** The folder whose files make the audio table; null or missing gives an empty table. */
  public static void setFolder(File folder) {
    MediaStoreStub.folder = folder;
  }

  /**
   * Does what the system's confirmation screen does when the user allows a delete request: deletes
   * every URI of the request through the content resolver. Returns how many rows were deleted.
   */
  public static int confirmDelete(Context context, Intent confirmIntent) {
    if (confirmIntent == null || !ACTION_CONFIRM_DELETE.equals(confirmIntent.getAction())) {
      throw new IllegalArgumentException("Not a delete request of this stand-in: " + confirmIntent);
    }
    ClipData clip = confirmIntent.getClipData();
    int deleted = 0;
    if (clip != null) {
      for (int i = 0; i < clip.getItemCount(); i++) {
        Uri uri = clip.getItemAt(i).getUri();
        if (uri != null) {
          deleted += context.getContentResolver().delete(uri, null, null);
        }
      }
    }
    return deleted;
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    // Only the audio collection is answered, and a sort order is refused; the real MediaStore
    // serves many more URIs and accepts any ORDER BY.
    if (MATCHER.match(uri) != AUDIO) {
      throw new IllegalArgumentException("Unknown URI " + uri);
    }
    if (sortOrder != null) {
      throw new IllegalArgumentException("Sort order not supported here: " + sortOrder);
    }
    String[] columns = projection == null ? COLUMNS : projection;
    for (String column : columns) {
      columnIndex(column);
    }

    int likeColumn = -1;
    Pattern likePattern = null;
    // Only "column LIKE ?" with one argument is taken here, while the real provider accepts any
    // SQL WHERE clause.
    if (selection != null) {
      Matcher m = LIKE_SELECTION.matcher(selection);
      if (!m.matches() || selectionArgs == null || selectionArgs.length != 1) {
        throw new IllegalArgumentException("Selection not supported here: " + selection);
      }
      likeColumn = columnIndex(m.group(1));
      likePattern = likeToPattern(selectionArgs[0]);
    }

    MatrixCursor cursor = new MatrixCursor(columns);
    // Every regular file in the folder becomes a row, audio or not, unlike MediaStore, which lists
    // only audio files.
    for (File file : listFiles()) {
      Object[] row = readRow(file);
      if (likePattern != null
          && !likePattern.matcher(String.valueOf(row[likeColumn])).matches()) {
        continue;
      }
      Object[] values = new Object[columns.length];
      for (int i = 0; i < columns.length; i++) {
        values[i] = row[columnIndex(columns[i])];
      }
      cursor.addRow(values);
    }
    Context context = getContext();
    if (context != null) {
      cursor.setNotificationUri(context.getContentResolver(), uri);
    }
    return cursor;
  }

  @Override
  public String getType(Uri uri) {
    switch (MATCHER.match(uri)) {
      case AUDIO:
        return "vnd.android.cursor.dir/audio";
      case AUDIO_ID:
        return "vnd.android.cursor.item/audio";
      default:
        return null;
    }
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    // Inserting and updating always throw here; the real MediaStore supports both.
    throw new UnsupportedOperationException("Insert not supported here: " + uri);
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("Update not supported here: " + uri);
  }

  /** Deletes the file behind content://media/external/audio/media/ID; 1 when it was deleted. */
  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    // Only single-item URIs can be deleted here; the real provider also deletes from the
    // collection by selection.
    if (MATCHER.match(uri) != AUDIO_ID) {
      throw new IllegalArgumentException("Only item URIs can be deleted here: " + uri);
    }
    if (selection != null) {
      throw new IllegalArgumentException("Selection not supported here: " + selection);
    }
    long id = ContentUris.parseId(uri);
    for (File file : listFiles()) {
      if (idOf(file) == id) {
        if (!file.delete()) {
          return 0;
        }
        Context context = getContext();
        if (context != null) {
          context.getContentResolver().notifyChange(uri, null);
        }
        return 1;
      }
    }
    return 0;
  }

  /**
   * Answers MediaStore.createDeleteRequest: a PendingIntent that starts ACTION_CONFIRM_DELETE with
   * the request's URIs. Nothing is deleted until that intent is confirmed.
   */
  @Override
  public Bundle call(String method, String arg, Bundle extras) {
    if (!CREATE_DELETE_REQUEST_CALL.equals(method)) {
      return super.call(method, arg, extras);
    }
    ClipData clip = extras == null ? null : extras.<ClipData>getParcelable(EXTRA_CLIP_DATA);
    if (clip == null) {
      throw new IllegalArgumentException("A delete request needs URIs");
    }
    Context context = getContext();
    Intent confirm = new Intent(ACTION_CONFIRM_DELETE);
    confirm.setPackage(context.getPackageName());
    confirm.setClipData(clip);
    // Each request gets its own request code, since ClipData does not tell PendingIntents apart.
    PendingIntent pi = PendingIntent.getActivity(context, requestCodes.incrementAndGet(), confirm,
        PendingIntent.FLAG_IMMUTABLE);
    Bundle result = new Bundle();
    result.putParcelable(EXTRA_RESULT, pi);
    return result;
  }

  private static int columnIndex(String column) {
    for (int i = 0; i < COLUMNS.length; i++) {
      if (COLUMNS[i].equalsIgnoreCase(column)) {
        return i;
      }
    }
    throw new IllegalArgumentException("Unknown column " + column);
  }

  /** The regular files of the folder, by name so the order is the same on every query. */
  private static List<File> listFiles() {
    File dir = folder;
    File[] files = dir == null ? null : dir.listFiles(File::isFile);
    if (files == null) {
      return Collections.emptyList();
    }
    List<File> list = new ArrayList<>(Arrays.asList(files));
    Collections.sort(list, (a, b) -> a.getName().compareTo(b.getName()));
    return list;
  }

  /** The id stays the same for a path across queries and runs. */
  private static long idOf(File file) {
    CRC32 crc = new CRC32();
    crc.update(file.getAbsolutePath().getBytes(StandardCharsets.UTF_8));
    return crc.getValue();
  }

  /** Values in the order of COLUMNS. An unreadable file gets duration 0 and an unknown artist. */
  private static Object[] readRow(File file) {
    long duration = 0;
    String artist = UNKNOWN_STRING;
    try {
      byte[] data = Files.readAllBytes(file.toPath());
      // Only MPEG audio frames give a duration and only an ID3v1 tag gives an artist; MediaStore
      // reads these from more formats and tags.
      duration = mp3DurationMs(data);
      artist = id3v1Artist(data);
    } catch (IOException ignored) {
      // keeps the defaults
    }
    // ALBUM_ID is always 0 and _ID is a CRC32 of the path, not a row id as in the real provider.
    return new Object[] {
        idOf(file),
        file.getAbsolutePath(),
        duration,
        file.lastModified() / 1000,
        file.length(),
        0L,
        artist
    };
  }

  /** SQL LIKE as SQLite does it: % any run, _ one character, ASCII case ignored, no escape. */
  private static Pattern likeToPattern(String like) {
    StringBuilder regex = new StringBuilder();
    StringBuilder literal = new StringBuilder();
    for (char c : like.toCharArray()) {
      if (c == '%' || c == '_') {
        if (literal.length() > 0) {
          regex.append(Pattern.quote(literal.toString()));
          literal.setLength(0);
        }
        regex.append(c == '%' ? ".*" : ".");
      } else {
        literal.append(c);
      }
    }
    if (literal.length() > 0) {
      regex.append(Pattern.quote(literal.toString()));
    }
    return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
  }

  /** The artist field of an ID3v1 tag (the last 128 bytes, starting "TAG"), else "<unknown>". */
  private static String id3v1Artist(byte[] d) {
    int tag = d.length - 128;
    if (tag < 0 || d[tag] != 'T' || d[tag + 1] != 'A' || d[tag + 2] != 'G') {
      return UNKNOWN_STRING;
    }
    int start = tag + 33;
    int end = start;
    while (end < start + 30 && d[end] != 0) {
      end++;
    }
    String artist = new String(d, start, end - start, StandardCharsets.ISO_8859_1).trim();
    return artist.isEmpty() ? UNKNOWN_STRING : artist;
  }

  private static final int[][] BITRATES_KBPS = {
      // MPEG 1: layer I, II, III
      {0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
      {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
      {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
      // MPEG 2 and 2.5: layer I, then II and III
      {0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
      {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}
  };

  /**
   * Sums the play time of every MPEG audio frame between the ID3v2 tag(s) and an ID3v1 tag. A
   * Xing/Info/VBRI header frame at the start holds no audio and is not counted. Bytes that do not
   * start a valid frame are skipped one at a time.
   */
  static long mp3DurationMs(byte[] d) {
    int end = d.length;
    if (end >= 128 && d[end - 128] == 'T' && d[end - 127] == 'A' && d[end - 126] == 'G') {
      end -= 128;
    }
    int pos = 0;
    while (pos + 10 <= end && d[pos] == 'I' && d[pos + 1] == 'D' && d[pos + 2] == '3') {
      int size = ((d[pos + 6] & 0x7f) << 21) | ((d[pos + 7] & 0x7f) << 14)
          | ((d[pos + 8] & 0x7f) << 7) | (d[pos + 9] & 0x7f);
      boolean footer = (d[pos + 5] & 0x10) != 0;
      pos += 10 + size + (footer ? 10 : 0);
    }

    double ms = 0;
    boolean first = true;
    while (pos + 4 <= end) {
      int h = ((d[pos] & 0xff) << 24) | ((d[pos + 1] & 0xff) << 16)
          | ((d[pos + 2] & 0xff) << 8) | (d[pos + 3] & 0xff);
      int version = (h >>> 19) & 3; // 0: MPEG 2.5, 2: MPEG 2, 3: MPEG 1
      int layer = (h >>> 17) & 3; // 1: III, 2: II, 3: I
      int bitrateIndex = (h >>> 12) & 0xf;
      int rateIndex = (h >>> 10) & 3;
      if (((h >>> 21) & 0x7ff) != 0x7ff || version == 1 || layer == 0
          || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
        pos++;
        continue;
      }
      boolean mpeg1 = version == 3;
      int sampleRate = new int[] {44100, 48000, 32000}[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
      int table = mpeg1 ? 3 - layer : (layer == 3 ? 3 : 4);
      int bitrate = BITRATES_KBPS[table][bitrateIndex] * 1000;
      int padding = (h >>> 9) & 1;
      int length;
      int samples;
      if (layer == 3) {
        length = (12 * bitrate / sampleRate + padding) * 4;
        samples = 384;
      } else if (layer == 2 || mpeg1) {
        length = 144 * bitrate / sampleRate + padding;
        samples = 1152;
      } else {
        length = 72 * bitrate / sampleRate + padding;
        samples = 576;
      }
      if (length <= 4 || pos + length > end) {
        break;
      }
      if (!(first && layer == 1 && isVbrHeader(d, pos, h, mpeg1))) {
        ms += samples * 1000.0 / sampleRate;
      }
      first = false;
      pos += length;
    }
    return Math.round(ms);
  }

  private static boolean isVbrHeader(byte[] d, int frame, int h, boolean mpeg1) {
    boolean mono = ((h >>> 6) & 3) == 3;
    boolean crc = ((h >>> 16) & 1) == 0;
    int sideInfo = mpeg1 ? (mono ? 17 : 32) : (mono ? 9 : 17);
    int xing = frame + 4 + (crc ? 2 : 0) + sideInfo;
    return tagAt(d, xing, "Xing") || tagAt(d, xing, "Info") || tagAt(d, frame + 36, "VBRI");
  }

  private static boolean tagAt(byte[] d, int pos, String tag) {
    if (pos + tag.length() > d.length) {
      return false;
    }
    for (int i = 0; i < tag.length(); i++) {
      if (d[pos + i] != tag.charAt(i)) {
        return false;
      }
    }
    return true;
  }
}
