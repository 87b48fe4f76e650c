/*
 * Use case that builds a reading queue from five repository lists: four unread categories plus a
 * reserve. zip waits for one emission from each source, getAnecdoteByParam mixes them with random
 * weighted draws scaled by the fetch parameters, and the result is filtered for non-empty
 * description, title and guid and emitted as one list. The output order is the reserve first, then
 * drawn anecdotes, then shuffled leftovers.
 */
package net.prironia.anekdot.domain.interactor;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import net.prironia.anekdot.domain.repository.AnecdoteRepository;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.entity.AnecdoteFetchParams;

public class GetUnreadAnecdoteList extends UseCase<List<Anecdote>, AnecdoteFetchParams> {

    private AnecdoteRepository mAnecdoteRepository;
    /**
     * Base weights per category; the four add up to 100 and are scaled by getChanceByFetchParam
     * before use.
     */
    private final float CHANCE_GOOD = 37.5f;
    private final float CHANCE_SHORT = 37.5f;
    private final float CHANCE_RUDE = 12.5f;
    private final float CHANCE_LIVE = 12.5f;

    @Inject
    public GetUnreadAnecdoteList(AnecdoteRepository anecdoteRepository) {
        mAnecdoteRepository = anecdoteRepository;
    }

    @Override
    Observable<List<Anecdote>> buildUseCaseObservable(final AnecdoteFetchParams params) {
        // Source order here must match the Function5 parameters: good, rude, short, live, reserve;
        // swapping two sources would swap their weights.
        return Observable.zip(mAnecdoteRepository.getGoodUnreadAnecdotes(),
                mAnecdoteRepository.getRudeUnreadAnecdotes(),
                mAnecdoteRepository.getShortUnreadAnecdotes(),
                mAnecdoteRepository.getLiveUnreadAnecdotes(),
                mAnecdoteRepository.getUnreadAnecdotesReserve(),
                new Function5<List<Anecdote>, List<Anecdote>, List<Anecdote>, List<Anecdote>,
                        List<Anecdote>, List<Anecdote>>() {
                    @Override
                    public List<Anecdote> apply(List<Anecdote> goodAnecdotes,
                                                List<Anecdote> rudeAnecdotes,
                                                List<Anecdote> shortAnecdotes,
                                                List<Anecdote> liveAnecdotes,
                                                List<Anecdote> unreadReserve) throws Exception {

                        return getAnecdoteByParam(goodAnecdotes, rudeAnecdotes,
                                shortAnecdotes, liveAnecdotes, unreadReserve, params);
                    }
                })
                .flatMapIterable(new Function<List<Anecdote>, Iterable<Anecdote>>() {
                    @Override
                    public Iterable<Anecdote> apply(List<Anecdote> anecdotes) {
                        return anecdotes;
                    }
                })
                .filter(new Predicate<Anecdote>() {
                    @Override
                    public boolean test(Anecdote anecdote) {
                        return !TextUtils.isEmpty(anecdote.getDescription()) &&
                                !TextUtils.isEmpty(anecdote.getTitle()) &&
                                !TextUtils.isEmpty(anecdote.getGuid());
                    }
                })
                .toList()
                .toObservable();
    }

    /**
     * Up to 100 picks are weighted draws from the start of each non-empty category. The rest are
     * shuffled and appended, and the reserve goes at the front.
     */
    private List<Anecdote> getAnecdoteByParam(List<Anecdote> goodAnecdotes,
                                              List<Anecdote> rudeAnecdotes,
                                              List<Anecdote> shortAnecdotes,
                                              List<Anecdote> liveAnecdotes,
                                              List<Anecdote> unreadReserve,
                                              AnecdoteFetchParams anecdoteFetchParams) {
        List<Anecdote> anecdotes = new ArrayList<>();
        // Scaled weights: with good quantity 2, rude 0, short 5 and live 1 they are 18.75, 0, 37.5
        // and 3.125, so rude is never drawn and its anecdotes end up only among the shuffled
        // leftovers.
        final float goodChance = CHANCE_GOOD * getChanceByFetchParam(anecdoteFetchParams.getGoodAnecdoteQuantity());
        final float rudeChance = CHANCE_RUDE * getChanceByFetchParam(anecdoteFetchParams.getRudeAnecdoteQuantity());
        final float shortChance = CHANCE_SHORT * getChanceByFetchParam(anecdoteFetchParams.getShortAnecdoteQuantity());
        final float liveChance = CHANCE_LIVE * getChanceByFetchParam(anecdoteFetchParams.getLiveAnecdoteQuantity());
        // A fresh unseeded Random per call, so the mix differs from one call to the next.
        Random random = new Random();

        // Draws at most 100 times. Each draw removes the first element of the chosen list.
        for (int i = 0; i<100; i++) {

            // Empty categories add no weight, so a draw lands only on a list that has anecdotes.
            final float goodWeight = goodAnecdotes.isEmpty() ? 0 : goodChance;
            final float rudeWeight = rudeAnecdotes.isEmpty() ? 0 : rudeChance;
            final float shortWeight = shortAnecdotes.isEmpty() ? 0 : shortChance;
            final float liveWeight = liveAnecdotes.isEmpty() ? 0 : liveChance;
            final float totalChance = goodWeight + rudeWeight + shortWeight + liveWeight;
            // Nothing is left to draw; what remains goes to the shuffled leftovers below.
            if (totalChance == 0) {
                break;
            }

            // Picks a value from 0 up to, but not including, totalChance.
            float randomChance = random.nextFloat() * totalChance;
            // Cumulative ranges: with weights 18.75, 0, 37.5 and 3.125 the total is 59.375; a
            // value below 18.75 picks good, the empty rude range is skipped, below 56.25 picks
            // short, and the rest picks live.
            if (randomChance < goodWeight) {
                anecdotes.add(goodAnecdotes.get(0));
                // remove(0) changes the list the repository emitted, so these lists must be
                // modifiable; an unmodifiable list would throw UnsupportedOperationException here.
                goodAnecdotes.remove(0);
            } else if (randomChance < goodWeight + rudeWeight) {
                anecdotes.add(rudeAnecdotes.get(0));
                rudeAnecdotes.remove(0);
            } else if (randomChance < goodWeight + rudeWeight + shortWeight) {
                anecdotes.add(shortAnecdotes.get(0));
                shortAnecdotes.remove(0);
            } else {
                anecdotes.add(liveAnecdotes.get(0));
                liveAnecdotes.remove(0);
            }

        }

        // Everything not drawn, because the 100-draw cap was hit or because its category weight is
        // zero, is gathered here in category order before the shuffle.
        List<Anecdote> otherAnecdote = new ArrayList<>();
        otherAnecdote.addAll(goodAnecdotes);
        otherAnecdote.addAll(rudeAnecdotes);
        otherAnecdote.addAll(shortAnecdotes);
        otherAnecdote.addAll(liveAnecdotes);

        Collections.shuffle(otherAnecdote);

        anecdotes.addAll(otherAnecdote);
        // Inserting at index 0 puts the whole reserve ahead of the drawn items while keeping the
        // reserve's own order.
        anecdotes.addAll(0, unreadReserve);

        return anecdotes;

    }

    /**
     * Maps a requested quantity to a weight multiplier: 0 gives 0, 1 to 3 give 0.25, 0.5 and 0.75,
     * and any other value, including negatives and 4 or more, gives 1.
     */
    private float getChanceByFetchParam(int fetchQuantity) {
        float chance;
        switch (fetchQuantity) {
            case 0:
                chance = 0f;
                break;
            case 1:
                chance = 0.25f;
                break;
            case 2:
                chance = 0.5f;
                break;
            case 3:
                chance = 0.75f;
                break;
            default:
                chance = 1f;
        }

        return chance;
    }


}
