/*
 * Hosts the new, unread and favorite anecdote tabs in a ViewPager, with a toolbar title that
 * follows the selected page and a banner ad. onCreate opens the shared database, schedules a daily
 * repeating alarm that broadcasts to NotificationReceiver, builds the tabs and may switch pages or
 * open settings; onDestroy closes the database again. Fragment callbacks for like and read are
 * passed to all three tabs through AnecdoteView, and share builds a plain-text send intent.
 * Results from settings resize the text in every attached tab.
 */
package net.prironia.anekdot.activity;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import net.prironia.anekdot.R;
import net.prironia.anekdot.adapter.ViewPagerAdapter;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.fragment.BaseAnecdoteFragment;
import net.prironia.anekdot.fragment.FavoriteAnecdoteFragment;
import net.prironia.anekdot.fragment.NewAnecdoteFragment;
import net.prironia.anekdot.fragment.UnreadAnecdoteFragment;
import net.prironia.anekdot.injection.HasComponent;
import net.prironia.anekdot.injection.component.AnecdoteComponent;
import net.prironia.anekdot.injection.component.DaggerAnecdoteComponent;
import net.prironia.anekdot.manager.DatabaseManager;
import net.prironia.anekdot.receiver.NotificationReceiver;
import net.prironia.anekdot.utils.AnecdoteConst;
import net.prironia.anekdot.utils.AnecdoteMode;
import net.prironia.anekdot.utils.DateUtils;
import net.prironia.anekdot.view.AnecdoteView;

import org.joda.time.DateTime;

/**
 * Activity with tabs of anecdotes. The tab fragments are held in a ViewPagerAdapter.
 */
@Layout(id = R.layout.activity_anecdote)
public class AnecdoteActivity extends BaseActivity implements HasComponent<AnecdoteComponent>,
                                                              BaseAnecdoteFragment.AnecdoteListener {

  /**
   * Key for a Parcelable Anecdote; onCreate reads it, and it is passed to the new tab and to the
   * unread tab on a network error.
   */
  public static final String EXTRA_ANECDOTE = "extra_anecdote";

  @BindView(R.id.tablayout) TabLayout mTabLayout;
  @BindView(R.id.viewpager) ViewPager mViewPager;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.adView) AdView mAdView;

  /**
   * Null when the activity was started without the extra, which picks the plain
   * NewAnecdoteFragment factory and skips showing it on a network error.
   */
  private Anecdote mExtraAnecdote;
  private ViewPagerAdapter mPagerAdapter;
  private AnecdoteComponent mAnecdoteComponent;

  /**
   * Held in a field so that onDestroy removes the same listener instance it added.
   */
  private ViewPager.OnPageChangeListener mOnPageChangeListener =
      new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          super.onPageSelected(position);
          if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mPagerAdapter.getTitle(position));
          }
        }
      };

  /**
   * Starts the activity with no anecdote extra, so mExtraAnecdote stays null.
   */
  public static Intent getCallingIntent(Context context) {
    return new Intent(context, AnecdoteActivity.class);
  }

  public static Intent getCallingIntent(Context context, Anecdote anecdote) {
    Intent intent = new Intent(context, AnecdoteActivity.class);
    intent.putExtra(EXTRA_ANECDOTE, anecdote);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // Restart from scratch instead of restoring saved state
      startOver();
      // Passing null keeps the framework from restoring the old fragments. mPagerAdapter is never
      // created here, so onDestroy skips closing the database.
      super.onCreate(null);
      overridePendingTransition(0, 0);
      finish();
    } else {
      super.onCreate(savedInstanceState);
      // An intent without any extras yields null here; with extras but no anecdote, getParcelable
      // returns null.
      if (getIntent().getExtras() != null) {
        mExtraAnecdote = getIntent().getExtras().getParcelable(EXTRA_ANECDOTE);
      }
      // mExtraAnecdote must be read before initTabs chooses the new tab's factory. The page checks
      // run after initTabs because they move the ViewPager.
      initAds();
      DatabaseManager.getInstance().openIfNeed();
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
      initNotification();
      initToolbar();
      initTabs();
      checkLastFetchDate();
      checkNavigationToSettings();
    }
  }

  private void initAds() {
    MobileAds.initialize(getApplicationContext(), getString(R.string.ad_app_id));
    AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice("YOUR_TEST_DEVICE_ID_1")
        .addTestDevice("YOUR_TEST_DEVICE_ID_2")
        .build();
    mAdView.loadAd(adRequest);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    switch (item.getItemId()) {

      case R.id.action_settings:
        // Request code 1 is the one onActivityResult handles; first-launch navigation uses it too.
        navigator.navigateToSettingsForResult(this, 1);
        handled = true;
        break;

      default:
        handled = super.onOptionsItemSelected(item);

    }
    return handled;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on each start, removing any notification already posted under the receiver's id once
    // the activity is visible.
    cancelNotification();
  }

  private void checkLastFetchDate() {
    // Both sides are strings in the anecdote date format, so a fetch date equal to today jumps to
    // the unread tab.
    if (preferenceManager.getFetchDate().equals(DateUtils.convertToAnecdoteFormat(DateTime.now()))) {
      onMissingNewAnecdotes();
    }
  }

  private void checkNavigationToSettings() {
    // The flag is cleared before navigating, so settings open automatically only on the first
    // launch.
    if (preferenceManager.isFirstLaunch()) {
      preferenceManager.setFirstLaunch(false);
      navigator.navigateToSettingsForResult(this, 1);
    }
  }

  private void initNotification() {
    AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
    Intent alarmIntent = new Intent(this, NotificationReceiver.class);
    // With request code 0 and FLAG_UPDATE_CURRENT, each onCreate gets a matching PendingIntent, so
    // the alarm set below replaces the earlier one rather than adding another.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent,
                                                             PendingIntent.FLAG_UPDATE_CURRENT);
    DateTime dateTime = DateUtils.getNotificationTime();
    // For a notification time of 09:00, at 14:30 the first alarm goes to 09:00 tomorrow, while at
    // 08:00 it stays at 09:00 today. After that it repeats about once a day.
    if (dateTime.isBefore(DateTime.now())) {
      dateTime = dateTime.plusDays(1);
    }
    manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, dateTime.getMillis(),
                                AlarmManager.INTERVAL_DAY, pendingIntent);
  }

  private void cancelNotification() {
    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.cancel(NotificationReceiver.NOTIFICATION_ID);
  }

  private void initToolbar() {
    setSupportActionBar(mToolbar);
    if (getSupportActionBar() != null) {
      // Set by hand because the page listener fires only on a change, and page 0 is the new tab.
      getSupportActionBar().setTitle(getString(R.string.tab_new));
    }
  }

  private void initTabs() {
    mPagerAdapter = new ViewPagerAdapter(getFragmentManager());
    // The new-anecdote tab gets the anecdote from the launch intent when there is one; the tab
    // order follows AnecdoteMode (NEW, UNREAD, FAVORITE), which the index loops also assume.
    mPagerAdapter.addFragment(mExtraAnecdote == null ? NewAnecdoteFragment.newInstance()
                                                     : NewAnecdoteFragment.newInstance(
                                  mExtraAnecdote),
                              getString(R.string.tab_new));
    mPagerAdapter.addFragment(UnreadAnecdoteFragment.newInstance(), getString(R.string.tab_best));
    mPagerAdapter.addFragment(FavoriteAnecdoteFragment.newInstance(), getString(R.string.tab_like));
    mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    // All three tabs stay attached: a tab that came back into view would load its list again into
    // its activity-wide adapter.
    mViewPager.setOffscreenPageLimit(2);
    mViewPager.setAdapter(mPagerAdapter);
    mTabLayout.setupWithViewPager(mViewPager);
    // Icons are set after setupWithViewPager, because the tabs come from the adapter only then,
    // and getTabAt would return null before.
    initTabIcons();
  }

  private void initTabIcons() {
    mTabLayout.getTabAt(AnecdoteMode.NEW).setIcon(AppCompatResources.getDrawable(this, R.drawable.ic_fire_selector));
    mTabLayout.getTabAt(AnecdoteMode.UNREAD).setIcon(AppCompatResources.getDrawable(this, R.drawable.ic_best_selector));
    mTabLayout.getTabAt(AnecdoteMode.FAVORITE).setIcon(AppCompatResources.getDrawable(this, R.drawable.ic_favorite_selector));
  }

  @Override
  protected void initInjector() {
    // Per-activity component built on the application component; getComponent returns it and is
    // null until this runs.
    mAnecdoteComponent = DaggerAnecdoteComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(getActivityModule())
        .build();
  }

  @Override
  public AnecdoteComponent getComponent() {
    return mAnecdoteComponent;
  }

  @Override
  protected void onDestroy() {
    mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
    super.onDestroy();
    // Closed after super.onDestroy, pairing with openIfNeed in onCreate. A restarting instance
    // never opened it, and leaves the database of the instance it started open.
    if (mPagerAdapter != null) {
      DatabaseManager.getInstance().close();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only OK results count; data must be non-null here, and code 1 is the settings screen.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 1:
          // Falls back to the normal size and to no quantity change when the extras are absent.
          float textSizeSp = data.getFloatExtra("extra.textSize", AnecdoteConst.AnecdoteTextSize.NORMAL);
          boolean isQuantityChanged =
              data.getBooleanExtra("extra.quantityChanged", false);
          // Only attached fragments are resized, since a fragment that is not added has no views
          // to change.
          for (int i = 0; i < 3; i++) {
            BaseAnecdoteFragment baseAnecdoteFragment = (BaseAnecdoteFragment) mPagerAdapter.getItem(
                i);
            if (baseAnecdoteFragment.isAdded()) {
              ((AnecdoteView) baseAnecdoteFragment).changeAnecdoteSize(textSizeSp,
                                                                       isQuantityChanged);
            }
          }
          break;

        default:
          break;
      }
    }
  }

  @Override
  public void onLike(Anecdote anecdote) {
    // Each of the three tabs receives the liked anecdote so that every list can update its copy.
    for (int i = 0; i < 3; i++) {
      ((AnecdoteView) mPagerAdapter.getItem(i)).likeAnecdote(anecdote);
    }
  }

  @Override
  public void onRead(Anecdote anecdote, boolean fromNewSection) {
    // fromNewSection is passed unchanged, so each tab decides how to react to a read that came
    // from the new tab.
    for (int i = 0; i < 3; i++) {
      ((AnecdoteView) mPagerAdapter.getItem(i)).readAnecdote(anecdote, fromNewSection);
    }
  }

  @Override
  public void onShare(Anecdote anecdote) {
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    // Shares the description followed by a space and the site name, through a chooser of the
    // matching apps.
    sendIntent.putExtra(Intent.EXTRA_TEXT,
                        anecdote.getDescription() + " " + getString(R.string.web_name));
    sendIntent.setType("text/plain");
    startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)));
  }

  @Override
  public void onMissingNewAnecdotes() {
    mViewPager.setCurrentItem(AnecdoteMode.UNREAD);
  }

  @Override
  public void onNetworkErrorOccurs() {
    // When launched with an anecdote, the unread tab shows it before the pager switches there, so
    // it is visible despite the failed load.
    if (mExtraAnecdote != null) {
      ((AnecdoteView) mPagerAdapter.getItem(AnecdoteMode.UNREAD)).showExtraAnecdote(mExtraAnecdote);
    }
    mViewPager.setCurrentItem(AnecdoteMode.UNREAD);
  }
}
