package net.prironia.anekdot.domain.net;

import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.utils.Compat;
import net.prironia.anekdot.utils.DateUtils;

import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Maps an RSS-style XML feed into Anecdote objects; an item is kept only if it has a title,
 * description and guid.
 */
public class AnecdoteXmlMapper {

    private final String XML_ITEM = "item";
    private final String XML_TITLE = "title";
    private final String XML_LINK = "link";
    private final String XML_PUB_DATE = "pubDate";
    private final String XML_DESCRIPTION = "description";
    private final String XML_GUID = "guid";
    private final String XML_TYPE = "typeanekdot";
    private final String XML_RATING = "rating";

    @Inject
    public AnecdoteXmlMapper(){ /* no-op */ }

    /**
     * Reads the HTTP body stream; the stream is closed once parsing finishes, including after a
     * parse error.
     */
    public List<Anecdote> transformAnecdote(final Response anecdoteXmlResponse) throws IOException {
        InputStream is = anecdoteXmlResponse.body().byteStream();
        return transformAnecdote(is);
    }

    /**
     * The string is encoded as UTF-16 and the parser is given no encoding, so it must detect
     * UTF-16 from the bytes.
     */
    public List<Anecdote> transformAnecdote(final String anecdoteXmlString) throws IOException {
        ByteBuffer buffer = Charset.forName("UTF-16").encode(anecdoteXmlString);
        InputStream is = new ByteArrayInputStream(buffer.array(), 0, buffer.limit());
        return transformAnecdote(is);
    }

    public List<Anecdote> transformAnecdote(final byte[] bytes) throws IOException {
        InputStream is = new ByteArrayInputStream(bytes);
        return transformAnecdote(is);
    }

    /**
     * A malformed feed never throws here; a parse error is logged and only the items completed
     * before it are returned.
     */
    private List<Anecdote> transformAnecdote(InputStream inputStream) throws IOException {
        // On a parse error the anecdotes collected so far are returned
        List<Anecdote> anecdotes = new ArrayList<>();
        try {
            Anecdote anecdote = null;
            String currentTag = "";

            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);
            // Skips to the first start tag, so leading whitespace or a prolog does not reach the
            // main loop.
            parser.nextTag();

            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                switch (parser.getEventType()) {
                    case XmlPullParser.START_TAG:
                        currentTag = parser.getName();
                        // A new item start discards any unfinished item that failed the
                        // completeness check.
                        if (currentTag.equals(XML_ITEM)) {
                            anecdote = new Anecdote();
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Text is used only inside an item and only while a tag name is set, so
                        // whitespace between tags after an end tag is ignored.
                        if (anecdote != null && !TextUtils.isEmpty(currentTag)) {
                            switch (currentTag) {
                                case XML_TITLE:
                                    anecdote.setTitle(parser.getText());
                                    break;
                                case XML_LINK:
                                    anecdote.setLink(parser.getText());
                                    break;
                                case XML_PUB_DATE:
                                    // Convert the full feed date to the anecdote date format
                                    anecdote.setPubDate(
                                            DateUtils.convertToAnecdoteFormat(
                                                    DateUtils.parseAnecdoteFullFormatToDate(parser.getText())
                                            ));
                                    break;
                                case XML_DESCRIPTION:
                                    // convert HTML to text and remove the trailing line break
                                     String descr = String.valueOf(Compat.fromHtml(parser.getText()));
                                    if (descr.endsWith("\n")) {
                                        descr = descr.substring(0, descr.lastIndexOf("\n"));
                                    }
                                    anecdote.setDescription(descr);
                                    break;
                                case XML_GUID:
                                    anecdote.setGuid(parser.getText());
                                    break;
                                case XML_TYPE:
                                    anecdote.setTypeAnekdot(parser.getText());
                                    break;
                                case XML_RATING:
                                    // A rating that is not a number throws NumberFormatException,
                                    // which is not caught here and ends the whole parse.
                                    anecdote.setRating(Double.parseDouble(parser.getText()));
                                    break;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Items missing a title, description or guid are dropped, and their fields
                        // are overwritten by the next item.
                        if (parser.getName().equals(XML_ITEM) && anecdote != null
                                && !TextUtils.isEmpty(anecdote.getTitle())
                                && !TextUtils.isEmpty(anecdote.getDescription())
                                && !TextUtils.isEmpty(anecdote.getGuid())) {
                            anecdotes.add(anecdote);
                            anecdote = null;
                        }
                        // Clearing the tag stops text that follows an end tag from being written
                        // into the previous field.
                        currentTag = null;
                        break;
                }
                parser.next();
            }
            return anecdotes;
        } catch (XmlPullParserException e) {
            Log.e("PARSE ERROR", e.getMessage());
            return anecdotes;
        } finally {
            inputStream.close();
        }
    }

}
