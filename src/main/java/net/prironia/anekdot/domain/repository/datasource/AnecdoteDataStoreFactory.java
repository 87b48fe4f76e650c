package net.prironia.anekdot.domain.repository.datasource;

import android.content.Context;
import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.prironia.anekdot.domain.cache.AnecdoteCache;
import net.prironia.anekdot.domain.entity.mapper.AnecdoteDataMapper;
import net.prironia.anekdot.domain.net.AnecdoteXmlMapper;
import net.prironia.anekdot.domain.net.RestApi;
import net.prironia.anekdot.domain.net.RestApiImpl;
import net.prironia.anekdot.manager.ArchiveRestoreManager;

@Singleton
public class AnecdoteDataStoreFactory {
    private final Context mContext;
    private final AnecdoteCache mAnecdoteCache;
    private final AnecdoteDataMapper mAnecdoteDataMapper;

    @Inject
    AnecdoteDataStoreFactory(@NonNull Context context, @NonNull AnecdoteCache anecdoteCache,
                             @NonNull AnecdoteDataMapper anecdoteDataMapper) {
        //getApplicationContext возвращает контекст приложения (=с ним дольше живет)
        //важно понимать, что контекст отличается от контекста Activity - некоторые операции с контекстом активности рискуют упасть
        mContext = context.getApplicationContext();
        mAnecdoteCache = anecdoteCache;
        mAnecdoteDataMapper = anecdoteDataMapper;
    }

    //фабрика создает различные реализации интерфейса AnecdoteDataStore ... далее в зависимости от места расположения - данные будут сохраняться в диске или  интернет
    public AnecdoteDataStore create(String date){
        AnecdoteDataStore anecdoteDataStore;

        // A date whose new anecdotes are already cached is served from disk; any other date goes
        // to the network, which then fills the cache so the next call for that date reads from disk.
        if (this.mAnecdoteCache.isNewAnecdotesCached(date)){
            anecdoteDataStore = this.createDiskDataStore();
        }else {
            anecdoteDataStore = this.createCloudDataStore();
        }

        return  anecdoteDataStore;
    }

    /**
     * Builds a fresh ArchiveRestoreManager and XML mapper on every call, so no state is shared
     * between disk stores.
     */
    public AnecdoteDataStore createDiskDataStore(){
        ArchiveRestoreManager archiveRestoreManager = new ArchiveRestoreManager(mContext, mAnecdoteDataMapper, new AnecdoteXmlMapper());
        return new DiskAnecdoteDataStore(mAnecdoteCache, archiveRestoreManager);
    }

    /**
     * The cloud store writes into the same cache the disk store reads from, which is what switches
     * later create calls over to disk.
     */
    private AnecdoteDataStore createCloudDataStore(){
        AnecdoteXmlMapper anecdoteXmlMapper = new AnecdoteXmlMapper();
        RestApi restApi = new RestApiImpl(mContext, anecdoteXmlMapper);

        return new CloudAnecdoteDataStore(restApi, mAnecdoteCache, mAnecdoteDataMapper);
    }

}
