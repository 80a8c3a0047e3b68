package net.sourceforge.calvezo;

import java.util.Collection;
import java.util.LinkedList;

/**
 * A collection of threads working on jobs.
 * Idle threads pick up a new job from the job
 * queue.
 *
 * <pre>
Batch b = new Batch( "job queue", 4 );
b.add( job1 );
b.add( new Foo( param ));
b.add( getPlan("mars") );

//wait for jobs to finish.
b.join();

//-----------------------
//The following job class
//executes ten "jobs" before
//terminating.
class Foo implements Runnable {
    int j=10;
    public void run() {
        while (true) {
            //do something interesting
            
            //die after 10 times
            if (j-- == 0) break;
        }
    }   
}
 * </pre>
 */
public class Batch extends ThreadGroup {
    boolean silent = false;
    
/**
 * The current number of threads in the Batch.
 */
    protected int threadCount = 0;
/**
 * A list of jobs to perform.
 */
    protected LinkedList jobs = new LinkedList();
/**
 * The threads in the Batch;
 */
    protected BThread[] threads;
/**
 * Create a Batch with the specified number of threads.
 * @param name This is the name used for the threadgroup and threads.
 * @param threadLimit The number of threads.
 */
    public Batch(String name, int threadLimit ) {
        super(name);
        threads = new BThread[threadLimit];
    }
/**
 * Create a Batch with the 10 threads.
 */
    public Batch() {
        this("Batch Jobs", 10);
    }
/**
 * Create a Batch with the given number of threads.
 */
    public Batch( int threadLimit ) {
        this("Batch Jobs", threadLimit);
    }
/**
 * Create a Batch with the 10 threads.
 */
    public Batch( String name ) {
        this( name, 10);
    }
/**
 * Add the given Collection of jobs.
 */
    public synchronized void addAll( Collection list ) {
        jobs.addAll( list );
        while (threadCount<threads.length) {
            // Moves queued jobs into free thread slots so they start now instead of waiting for a
            // running thread to finish its current job.
            add( get() );
        }
    }
/**
 * Add the given job.
 * Start the job immediately if a thread is available.
 */
    public synchronized void add( Runnable job ) {
        // With a thread limit of zero, no slot ever exists and every job only queues.
        if (threadCount<threads.length) {
            for (int i=0; i<threads.length; i++) {
                if (threads[i]==null) {
                    threads[i] = new BThread(this,job,i);
                    threads[i].start();
                    ++threadCount;
                    return;
                }
            }
        }
        // All slots are busy. A running BThread takes this job via get() after finishing its
        // current one.
        jobs.addLast( job );
    }
/**
 * Return the number of jobs and threads in the Batch.
 * @return the number of jobs and threads in the Batch.
 */
    public synchronized int size() {
        return jobs.size() + threadCount;
    }
/**
 * Return the next waiting job.
 * @return the next waiting job.
 */
    public synchronized Runnable get() {
        Runnable r;
        if (jobs.size()==0) {
            r = null;
        } else {
            r = (Runnable)jobs.getFirst();
            jobs.removeFirst();
        }
        return r;
    }
/**
 * Clear the queue of jobs.
 */
    public synchronized void clearQueue() {
        jobs.clear();
    }
/**
 * Flag a thread as ready to accept a job.
 */
    protected synchronized void remove(int i) {
        threads[i] = null;
        --threadCount;
    }
/**
 * Wait until all of the jobs have completed.
 */
    public void join() throws InterruptedException {
        // Repeats while jobs were still queued when the pass began. Threads pull more work while
        // being joined, so one pass over the slots is not enough.
        for (int count=1; count>0; ) {
            Thread t;
            int i;
            synchronized(this) {
                count = jobs.size();
                i=0; //start with the first thread each iteration.
            }
            
            while (i<threads.length) {
                t = threads[i++];
                if (t!=null) {
                    t.join();
                }
            }
        }
    }
/**
 * The many threads.
 */
    class BThread extends Thread {
        int id;
        Runnable job;
        /**
         * The thread group argument b only names the group; job fetching and slot release always
         * go through the enclosing Batch.
         */
        BThread( Batch b, Runnable job, int index) {
            super(b, "thread "+index);
            this.id = index;
            this.job = job;
        }
        public void run() {
            while (job != null) {
                try {
                    job.run();
                } catch (Throwable ex) {
                    // Any Throwable from a job is caught so the thread survives and moves on to
                    // the next queued job.
                    if (!silent) ex.printStackTrace(System.err);
                }
                // Takes the next job, or frees the slot once the queue is empty, under one lock,
                // so a job added meanwhile either is taken here or finds the slot free.
                synchronized (Batch.this) {
                    job = get();
                    if (job == null) remove( id );
                }
            }
        }
    } //end of inner class BThread
} //end of Batch class
