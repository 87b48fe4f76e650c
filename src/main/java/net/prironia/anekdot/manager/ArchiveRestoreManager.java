/*
 * Restores anecdotes shipped as an encrypted asset. It reads the whole asset into memory, decrypts
 * it with AES using the key field, parses the decrypted text with the XML mapper into Anecdote
 * objects, and maps those to UnreadAnecdote entities. The steps must run in this order, since each
 * one consumes the previous step's output. Nothing is written to storage here; the caller receives
 * the list.
 */
package net.prironia.anekdot.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.prironia.anekdot.domain.entity.UnreadAnecdote;
import net.prironia.anekdot.domain.entity.mapper.AnecdoteDataMapper;
import net.prironia.anekdot.domain.net.AnecdoteXmlMapper;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.utils.AES;

public class ArchiveRestoreManager {

    private final String AES_KEY = "AES_KEY_PLACEHOLDER";

    private final Context context;
    private final AnecdoteDataMapper anecdoteDataMapper;
    private final AnecdoteXmlMapper anecdoteXmlMapper;

    public ArchiveRestoreManager(Context context, AnecdoteDataMapper anecdoteDataMapper, AnecdoteXmlMapper anecdoteXmlMapper) {
        this.context = context;
        this.anecdoteDataMapper = anecdoteDataMapper;
        this.anecdoteXmlMapper = anecdoteXmlMapper;
    }

    /**
     * Never returns null. If opening or reading the asset throws IOException, the stack trace is
     * printed and the empty list created first is returned. Only IOException is caught here, so
     * anything else thrown by decryption or mapping reaches the caller.
     */
    @NonNull
    public List<UnreadAnecdote> restoreUnreadAnecdotes(String assetFileName) {
        List<UnreadAnecdote> unreadAnecdotes = new ArrayList<>();
        try {
            // Read anecdotes from asset
            InputStream inputStream = context.getAssets().open(assetFileName);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            // Decrypt archive
            String decrypted = AES.decrypt(AES_KEY, buffer);

            // Transform anecdotes
            List<Anecdote> anecdotes = anecdoteXmlMapper.transformAnecdote(decrypted);
            Log.e("Kim", assetFileName + " size = " + anecdotes.size());

            // Map Anecdote to UnreadAnecdote
            unreadAnecdotes = anecdoteDataMapper.anecdoteToUnread(anecdotes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return unreadAnecdotes;
    }
}
