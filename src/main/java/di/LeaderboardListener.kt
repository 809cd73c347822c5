package di

/** Row callback of the leaderboard list. */
interface LeaderboardListener
