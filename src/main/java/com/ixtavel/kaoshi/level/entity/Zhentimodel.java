/*
 * Holds a nested tree of plain data. A root object carries a status code, a message, counters,
 * flags and a timestamp, and wraps a DataBean. The DataBean holds one TestPaperBean and a list of
 * PaperRuleQuestionsBean groups. Each group has one PaperRuleBean, a list of QuestionsBean and an
 * untyped materials list, and each question holds a list of OptionsBean. Every class only stores
 * and returns values through getters and setters, with no checks, conversion or derived state, so
 * no call order is needed. Lists and nested objects are kept and handed out by reference, not
 * copied.
 */
package com.ixtavel.kaoshi.level.entity;

import java.util.List;

/**
 * Root of the tree. Apart from data, every field is a scalar held directly on this object, so
 * those values can be read even while data is still null. Unset fields keep Java defaults: null
 * for references, 0 for int and long, false for boolean.
 */
public class Zhentimodel {

    /**
     * An int that defaults to 0 when never set. Nothing in this class gives any value a meaning or
     * rejects one.
     */
    private int resultCode;
    /**
     * Null until set. The getter hands back exactly what the setter stored, so an empty string and
     * null stay distinct.
     */
    private String message;
    /**
     * A separate field from TestPaperBean.testCount and QuestionsBean.testCount. Setting any one
     * of the three leaves the other two unchanged.
     */
    private int testCount;
    /**
     * Null until set. A caller walking into testPaper or paperRuleQuestions must check this first,
     * or the chained getter call throws NullPointerException.
     */
    private DataBean data;
    /**
     * The accessors for this flag are isIsStartUpGrades and setIsStartUpGrades. Under JavaBeans
     * introspection, both map to the property name isStartUpGrades, which matches the field name.
     * Renaming either accessor alone would split them into two properties.
     */
    private boolean isStartUpGrades;
    /**
     * Follows the same isIs/setIs accessor pattern as isStartUpGrades, and defaults to false.
     */
    private boolean isStartVideoAnalysisUpGrade;
    /**
     * Holds a plain int with no range check, so negative or zero values are kept as given. No code
     * here ties it to videoAnalysisUpGradeLimitTime.
     */
    private int videoAnalysisUpGradeLimitCount;
    /**
     * Holds a plain int whose unit is not fixed by this class. It defaults to 0 and is stored
     * without bounds.
     */
    private int videoAnalysisUpGradeLimitTime;
    /**
     * Holds a plain int counter that defaults to 0. It is stored and returned unchanged.
     */
    private int pangleAdNum;
    /**
     * Declared long rather than int, so it keeps values above Integer.MAX_VALUE (2,147,483,647).
     * For example, 3,000,000,000 survives here, but it would overflow an int field.
     */
    private long zeroPointTimestamp;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTestCount() {
        return testCount;
    }

    public void setTestCount(int testCount) {
        this.testCount = testCount;
    }

    /**
     * Returns the stored DataBean itself. Changes made through it, such as setTestPaper, are seen
     * by every holder of this root.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the caller's reference without copying. Passing null clears the subtree, and later
     * edits by the caller to that DataBean show up here.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Reads the isStartUpGrades flag. The doubled "Is" comes from the field name already starting
     * with "is" plus the boolean getter prefix.
     */
    public boolean isIsStartUpGrades() {
        return isStartUpGrades;
    }

    /**
     * Stores the flag as given. This is the only way to change it after construction.
     */
    public void setIsStartUpGrades(boolean isStartUpGrades) {
        this.isStartUpGrades = isStartUpGrades;
    }

    /**
     * Same accessor pattern as isIsStartUpGrades, applied to the video-analysis flag.
     */
    public boolean isIsStartVideoAnalysisUpGrade() {
        return isStartVideoAnalysisUpGrade;
    }

    public void setIsStartVideoAnalysisUpGrade(boolean isStartVideoAnalysisUpGrade) {
        this.isStartVideoAnalysisUpGrade = isStartVideoAnalysisUpGrade;
    }

    public int getVideoAnalysisUpGradeLimitCount() {
        return videoAnalysisUpGradeLimitCount;
    }

    public void setVideoAnalysisUpGradeLimitCount(int videoAnalysisUpGradeLimitCount) {
        this.videoAnalysisUpGradeLimitCount = videoAnalysisUpGradeLimitCount;
    }

    public int getVideoAnalysisUpGradeLimitTime() {
        return videoAnalysisUpGradeLimitTime;
    }

    public void setVideoAnalysisUpGradeLimitTime(int videoAnalysisUpGradeLimitTime) {
        this.videoAnalysisUpGradeLimitTime = videoAnalysisUpGradeLimitTime;
    }

    public int getPangleAdNum() {
        return pangleAdNum;
    }

    public void setPangleAdNum(int pangleAdNum) {
        this.pangleAdNum = pangleAdNum;
    }

    /**
     * Returns the full long value, so callers copying it into an int would truncate anything above
     * 2,147,483,647.
     */
    public long getZeroPointTimestamp() {
        return zeroPointTimestamp;
    }

    public void setZeroPointTimestamp(long zeroPointTimestamp) {
        this.zeroPointTimestamp = zeroPointTimestamp;
    }

    /**
     * A static nested class, so it can be created and filled without any Zhentimodel instance. It
     * groups one paper with its list of rule groups.
     */
    public static class DataBean {

        /**
         * Null until set. It holds the single paper object for this data block.
         */
        private TestPaperBean testPaper;
        /**
         * Null until set. Null and an empty list are two different states here, and neither gets
         * special handling.
         */
        private List<PaperRuleQuestionsBean> paperRuleQuestions;

        public TestPaperBean getTestPaper() {
            return testPaper;
        }

        public void setTestPaper(TestPaperBean testPaper) {
            this.testPaper = testPaper;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing groups through it changes
         * this bean's contents.
         */
        public List<PaperRuleQuestionsBean> getPaperRuleQuestions() {
            return paperRuleQuestions;
        }

        /**
         * Keeps the caller's list reference. Later changes the caller makes to that list are
         * visible through getPaperRuleQuestions.
         */
        public void setPaperRuleQuestions(List<PaperRuleQuestionsBean> paperRuleQuestions) {
            this.paperRuleQuestions = paperRuleQuestions;
        }

        /**
         * Paper-level values: identifiers, title, scores, levels, timing and status codes, all
         * stored as given. Types are mixed: ids and createTime are String, most counts are int,
         * and two fields are Object.
         */
        public static class TestPaperBean {

            /**
             * A String identifier. No code here enforces uniqueness or checks it against
             * PaperRuleBean.paperID.
             */
            private String dataid;
            private String title;
            private String subjectID;
            /**
             * Stored independently of totalScore, with no check that it is not greater. Pairs such
             * as 60 and 100, or 120 and 100, are both accepted.
             */
            private int passingScore;
            /**
             * Typed Object, so any value kind can be stored. A caller must test with instanceof or
             * cast before using it as a specific type. Defaults to null.
             */
            private Object adminName;
            /**
             * Kept as a raw String and never parsed, so any format, or null, is accepted and
             * returned unchanged.
             */
            private String createTime;
            private int difficultyLevel;
            private int contentLevel;
            /**
             * An int that defaults to 0 when unset. Nothing here restricts its range.
             */
            private int year;
            private String examID;
            /**
             * A plain int with no range check, so zero or negative values are stored as given.
             */
            private int testMinutes;
            private int collectCount;
            private int weight;
            /**
             * Typed Object here but String in QuestionsBean. Code moving a value between the two
             * needs a conversion or a cast.
             */
            private Object oldid;
            private int paperType;
            /**
             * Not computed from the paper's rules or questions. It holds only what a setter put
             * in, e.g. 0 by default even when rules with scores exist.
             */
            private int totalScore;
            private int unlockWay;
            private int paperStatus;
            /**
             * Independent of the testCount fields on Zhentimodel and QuestionsBean.
             */
            private int testCount;

            /**
             * An int that defaults to 0. It sits apart from the other fields but is handled the
             * same way.
             */
            private int productsStatus;

            public String getDataid() {
                return dataid;
            }

            public void setDataid(String dataid) {
                this.dataid = dataid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubjectID() {
                return subjectID;
            }

            public void setSubjectID(String subjectID) {
                this.subjectID = subjectID;
            }

            public int getPassingScore() {
                return passingScore;
            }

            /**
             * Stores the value without comparing it to totalScore.
             */
            public void setPassingScore(int passingScore) {
                this.passingScore = passingScore;
            }

            public Object getAdminName() {
                return adminName;
            }

            /**
             * Accepts any object, including null. The getter returns the same reference.
             */
            public void setAdminName(Object adminName) {
                this.adminName = adminName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDifficultyLevel() {
                return difficultyLevel;
            }

            public void setDifficultyLevel(int difficultyLevel) {
                this.difficultyLevel = difficultyLevel;
            }

            public int getContentLevel() {
                return contentLevel;
            }

            public void setContentLevel(int contentLevel) {
                this.contentLevel = contentLevel;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public String getExamID() {
                return examID;
            }

            public void setExamID(String examID) {
                this.examID = examID;
            }

            public int getTestMinutes() {
                return testMinutes;
            }

            public void setTestMinutes(int testMinutes) {
                this.testMinutes = testMinutes;
            }

            public int getCollectCount() {
                return collectCount;
            }

            public void setCollectCount(int collectCount) {
                this.collectCount = collectCount;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public Object getOldid() {
                return oldid;
            }

            /**
             * Accepts any object. Its type differs from QuestionsBean.setOldid, which takes a
             * String.
             */
            public void setOldid(Object oldid) {
                this.oldid = oldid;
            }

            public int getPaperType() {
                return paperType;
            }

            public void setPaperType(int paperType) {
                this.paperType = paperType;
            }

            public int getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(int totalScore) {
                this.totalScore = totalScore;
            }

            public int getUnlockWay() {
                return unlockWay;
            }

            public void setUnlockWay(int unlockWay) {
                this.unlockWay = unlockWay;
            }

            public int getPaperStatus() {
                return paperStatus;
            }

            public void setPaperStatus(int paperStatus) {
                this.paperStatus = paperStatus;
            }

            public int getTestCount() {
                return testCount;
            }

            public void setTestCount(int testCount) {
                this.testCount = testCount;
            }

            public int getProductsStatus() {
                return productsStatus;
            }

            public void setProductsStatus(int productsStatus) {
                this.productsStatus = productsStatus;
            }
        }

        /**
         * One group of the paper: its rule, the questions under it, and a materials list whose
         * element type is not fixed. The three lists and the rule are set separately, and any of
         * them may be null.
         */
        public static class PaperRuleQuestionsBean {

            /**
             * Null until set. It describes this group only.
             */
            private PaperRuleBean paperRule;
            /**
             * Null until set. Questions keep the order of the stored list, since nothing here
             * sorts by QuestionsBean.sort.
             */
            private List<QuestionsBean> questions;
            /**
             * Declared List<?>, so the compiler knows no element type. Elements read back as
             * Object.
             */
            private List<?> materials;

            public PaperRuleBean getPaperRule() {
                return paperRule;
            }

            public void setPaperRule(PaperRuleBean paperRule) {
                this.paperRule = paperRule;
            }

            public List<QuestionsBean> getQuestions() {
                return questions;
            }

            public void setQuestions(List<QuestionsBean> questions) {
                this.questions = questions;
            }

            /**
             * Through this List<?> reference, only null can be added. Adding any other element
             * fails to compile, so callers needing to add must hold a typed reference.
             */
            public List<?> getMaterials() {
                return materials;
            }

            /**
             * Accepts a list of any element type, for example a List<String> or a List<Integer>,
             * and keeps that reference.
             */
            public void setMaterials(List<?> materials) {
                this.materials = materials;
            }

            /**
             * Rule values for one group: ids, title, parent reference, question count, scores,
             * content and sort order, all stored as given.
             */
            public static class PaperRuleBean {

                private String dataid;
                private String paperID;
                private String title;
                private String examID;
                private Object oldid;
                /**
                 * A String reference to another rule by value, not an object link. Finding the
                 * parent among the stored beans is left to the caller.
                 */
                private String parentRuleID;
                /**
                 * Not derived from the size of the questions list. For example, it can read 10
                 * while the list holds 3 entries, or while the list is null.
                 */
                private int questionCount;
                /**
                 * Held as a String, unlike the int totalScore. Any arithmetic with it needs
                 * parsing first, and it is returned exactly as stored.
                 */
                private String questionsScore;
                private String content;
                /**
                 * An int used for ordering by callers. The lists in this file are not reordered by
                 * it.
                 */
                private int sort;
                /**
                 * Not computed from questionCount or questionsScore. It holds only the value set,
                 * and 0 by default.
                 */
                private int totalScore;

                public String getDataid() {
                    return dataid;
                }

                public void setDataid(String dataid) {
                    this.dataid = dataid;
                }

                public String getPaperID() {
                    return paperID;
                }

                public void setPaperID(String paperID) {
                    this.paperID = paperID;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getExamID() {
                    return examID;
                }

                public void setExamID(String examID) {
                    this.examID = examID;
                }

                public Object getOldid() {
                    return oldid;
                }

                public void setOldid(Object oldid) {
                    this.oldid = oldid;
                }

                public String getParentRuleID() {
                    return parentRuleID;
                }

                public void setParentRuleID(String parentRuleID) {
                    this.parentRuleID = parentRuleID;
                }

                public int getQuestionCount() {
                    return questionCount;
                }

                public void setQuestionCount(int questionCount) {
                    this.questionCount = questionCount;
                }

                public String getQuestionsScore() {
                    return questionsScore;
                }

                public void setQuestionsScore(String questionsScore) {
                    this.questionsScore = questionsScore;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public int getTotalScore() {
                    return totalScore;
                }

                public void setTotalScore(int totalScore) {
                    this.totalScore = totalScore;
                }
            }

            /**
             * Per-question values: text, answers, ids, video references, counters, rates and
             * flags, plus its options. Many fields are typed Object and default to null, so they
             * need instanceof checks before use.
             */
            public static class QuestionsBean {

                private String dataid;
                /**
                 * A String here, while the oldid fields in TestPaperBean and PaperRuleBean are
                 * Object.
                 */
                private String oldid;
                private String content;
                /**
                 * A single String, stored as given. It is neither split nor compared against the
                 * options' isRight values.
                 */
                private String answers;
                private String createTime;
                /**
                 * An int that defaults to 0. The class gives no value a meaning.
                 */
                private int questionType;
                private String subjectID;
                private String chapterID;
                private String sectionID;
                private String audioID;
                private String videoID;
                private String video;
                private String videoUnique;
                private String source;
                private String userUnique;
                private int num;
                private int status;
                private int sort;
                /**
                 * Like the other Object fields in this class, it accepts any value and defaults to
                 * null. Each one needs a check or cast before typed use.
                 */
                private Object materialsID;
                private Object handleUsername;
                private Object handleTime;
                /**
                 * A String, while the neighbouring cc_CutVideoId and ccDown_Url are Object. Each
                 * keeps its own type when copied.
                 */
                private String cc_VideoId;
                private Object cc_CutVideoId;
                private Object ccDown_Url;
                private String letvVideoId;
                /**
                 * A separate field from TestPaperBean.year. Setting one does not change the other.
                 */
                private int qyear;
                /**
                 * An int, not a boolean, so any integer is kept, not only 0 and 1. The same holds
                 * for isRepeat, isHaveAnalysis, isAnalysis, isDifficult and isDifficultTestPoint.
                 */
                private int isReal;
                private int isRepeat;
                /**
                 * Unlike the other is-prefixed fields, typed Object. It defaults to null rather
                 * than 0.
                 */
                private Object isError;
                /**
                 * An int counter that defaults to 0. No code here increments it.
                 */
                private int analysisCount;
                private int collectCount;
                /**
                 * Not derived from rightCount or wrongCount. Each counter holds only what its
                 * setter stored.
                 */
                private int correctCount;
                private Object correctUpdateTime;
                private int materialsSort;
                private String examID;
                private int markCSCount;
                private Object markCSUpdateTime;
                /**
                 * Stored independently of testCount and wrongCount. For example, rightCount 3,
                 * wrongCount 1 and testCount 0 are all accepted together.
                 */
                private int rightCount;
                /**
                 * A separate field from the testCount fields on Zhentimodel and TestPaperBean.
                 */
                private int testCount;
                private int wrongCount;
                private int videoLength;
                private int videoStatus;
                private int isHaveAnalysis;
                private int isAnalysis;
                private Object sectionName;
                private Object chapterName;
                private Object classHoursId;
                private Object subjectName;
                private Object examName;
                private Object videoBeginTime;
                private Object videoEndTime;
                private String textAnalysis;
                /**
                 * A double that defaults to 0.0. It is not computed from wrongCount and testCount:
                 * with wrongCount 1 and testCount 4, it still reads whatever was set, not 0.25.
                 */
                private double wrongRate;
                /**
                 * An int, unlike the double wrongRate, so it holds whole numbers only.
                 */
                private int difficultTestPointRate;
                private int dealCorrecState;
                private int isDifficult;
                private int isDifficultTestPoint;
                private int dealCSStatus;
                /**
                 * Null until set. The options keep the order of the stored list.
                 */
                private List<OptionsBean> options;

                public String getDataid() {
                    return dataid;
                }

                public void setDataid(String dataid) {
                    this.dataid = dataid;
                }

                public String getOldid() {
                    return oldid;
                }

                public void setOldid(String oldid) {
                    this.oldid = oldid;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getAnswers() {
                    return answers;
                }

                public void setAnswers(String answers) {
                    this.answers = answers;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getQuestionType() {
                    return questionType;
                }

                public void setQuestionType(int questionType) {
                    this.questionType = questionType;
                }

                public String getSubjectID() {
                    return subjectID;
                }

                public void setSubjectID(String subjectID) {
                    this.subjectID = subjectID;
                }

                public String getChapterID() {
                    return chapterID;
                }

                public void setChapterID(String chapterID) {
                    this.chapterID = chapterID;
                }

                public String getSectionID() {
                    return sectionID;
                }

                public void setSectionID(String sectionID) {
                    this.sectionID = sectionID;
                }

                public String getAudioID() {
                    return audioID;
                }

                public void setAudioID(String audioID) {
                    this.audioID = audioID;
                }

                public String getVideoID() {
                    return videoID;
                }

                public void setVideoID(String videoID) {
                    this.videoID = videoID;
                }

                public String getVideo() {
                    return video;
                }

                public void setVideo(String video) {
                    this.video = video;
                }

                public String getVideoUnique() {
                    return videoUnique;
                }

                public void setVideoUnique(String videoUnique) {
                    this.videoUnique = videoUnique;
                }

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public String getUserUnique() {
                    return userUnique;
                }

                public void setUserUnique(String userUnique) {
                    this.userUnique = userUnique;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public Object getMaterialsID() {
                    return materialsID;
                }

                public void setMaterialsID(Object materialsID) {
                    this.materialsID = materialsID;
                }

                public Object getHandleUsername() {
                    return handleUsername;
                }

                public void setHandleUsername(Object handleUsername) {
                    this.handleUsername = handleUsername;
                }

                public Object getHandleTime() {
                    return handleTime;
                }

                public void setHandleTime(Object handleTime) {
                    this.handleTime = handleTime;
                }

                public String getCc_VideoId() {
                    return cc_VideoId;
                }

                public void setCc_VideoId(String cc_VideoId) {
                    this.cc_VideoId = cc_VideoId;
                }

                public Object getCc_CutVideoId() {
                    return cc_CutVideoId;
                }

                public void setCc_CutVideoId(Object cc_CutVideoId) {
                    this.cc_CutVideoId = cc_CutVideoId;
                }

                public Object getCcDown_Url() {
                    return ccDown_Url;
                }

                public void setCcDown_Url(Object ccDown_Url) {
                    this.ccDown_Url = ccDown_Url;
                }

                public String getLetvVideoId() {
                    return letvVideoId;
                }

                public void setLetvVideoId(String letvVideoId) {
                    this.letvVideoId = letvVideoId;
                }

                public int getQyear() {
                    return qyear;
                }

                public void setQyear(int qyear) {
                    this.qyear = qyear;
                }

                public int getIsReal() {
                    return isReal;
                }

                public void setIsReal(int isReal) {
                    this.isReal = isReal;
                }

                public int getIsRepeat() {
                    return isRepeat;
                }

                public void setIsRepeat(int isRepeat) {
                    this.isRepeat = isRepeat;
                }

                public Object getIsError() {
                    return isError;
                }

                public void setIsError(Object isError) {
                    this.isError = isError;
                }

                public int getAnalysisCount() {
                    return analysisCount;
                }

                public void setAnalysisCount(int analysisCount) {
                    this.analysisCount = analysisCount;
                }

                public int getCollectCount() {
                    return collectCount;
                }

                public void setCollectCount(int collectCount) {
                    this.collectCount = collectCount;
                }

                public int getCorrectCount() {
                    return correctCount;
                }

                public void setCorrectCount(int correctCount) {
                    this.correctCount = correctCount;
                }

                public Object getCorrectUpdateTime() {
                    return correctUpdateTime;
                }

                public void setCorrectUpdateTime(Object correctUpdateTime) {
                    this.correctUpdateTime = correctUpdateTime;
                }

                public int getMaterialsSort() {
                    return materialsSort;
                }

                public void setMaterialsSort(int materialsSort) {
                    this.materialsSort = materialsSort;
                }

                public String getExamID() {
                    return examID;
                }

                public void setExamID(String examID) {
                    this.examID = examID;
                }

                public int getMarkCSCount() {
                    return markCSCount;
                }

                public void setMarkCSCount(int markCSCount) {
                    this.markCSCount = markCSCount;
                }

                public Object getMarkCSUpdateTime() {
                    return markCSUpdateTime;
                }

                public void setMarkCSUpdateTime(Object markCSUpdateTime) {
                    this.markCSUpdateTime = markCSUpdateTime;
                }

                public int getRightCount() {
                    return rightCount;
                }

                public void setRightCount(int rightCount) {
                    this.rightCount = rightCount;
                }

                public int getTestCount() {
                    return testCount;
                }

                public void setTestCount(int testCount) {
                    this.testCount = testCount;
                }

                public int getWrongCount() {
                    return wrongCount;
                }

                public void setWrongCount(int wrongCount) {
                    this.wrongCount = wrongCount;
                }

                public int getVideoLength() {
                    return videoLength;
                }

                public void setVideoLength(int videoLength) {
                    this.videoLength = videoLength;
                }

                public int getVideoStatus() {
                    return videoStatus;
                }

                public void setVideoStatus(int videoStatus) {
                    this.videoStatus = videoStatus;
                }

                public int getIsHaveAnalysis() {
                    return isHaveAnalysis;
                }

                public void setIsHaveAnalysis(int isHaveAnalysis) {
                    this.isHaveAnalysis = isHaveAnalysis;
                }

                public int getIsAnalysis() {
                    return isAnalysis;
                }

                public void setIsAnalysis(int isAnalysis) {
                    this.isAnalysis = isAnalysis;
                }

                public Object getSectionName() {
                    return sectionName;
                }

                public void setSectionName(Object sectionName) {
                    this.sectionName = sectionName;
                }

                public Object getChapterName() {
                    return chapterName;
                }

                public void setChapterName(Object chapterName) {
                    this.chapterName = chapterName;
                }

                public Object getClassHoursId() {
                    return classHoursId;
                }

                public void setClassHoursId(Object classHoursId) {
                    this.classHoursId = classHoursId;
                }

                public Object getSubjectName() {
                    return subjectName;
                }

                public void setSubjectName(Object subjectName) {
                    this.subjectName = subjectName;
                }

                public Object getExamName() {
                    return examName;
                }

                public void setExamName(Object examName) {
                    this.examName = examName;
                }

                public Object getVideoBeginTime() {
                    return videoBeginTime;
                }

                public void setVideoBeginTime(Object videoBeginTime) {
                    this.videoBeginTime = videoBeginTime;
                }

                public Object getVideoEndTime() {
                    return videoEndTime;
                }

                public void setVideoEndTime(Object videoEndTime) {
                    this.videoEndTime = videoEndTime;
                }

                public String getTextAnalysis() {
                    return textAnalysis;
                }

                public void setTextAnalysis(String textAnalysis) {
                    this.textAnalysis = textAnalysis;
                }

                public double getWrongRate() {
                    return wrongRate;
                }

                public void setWrongRate(double wrongRate) {
                    this.wrongRate = wrongRate;
                }

                public int getDifficultTestPointRate() {
                    return difficultTestPointRate;
                }

                public void setDifficultTestPointRate(int difficultTestPointRate) {
                    this.difficultTestPointRate = difficultTestPointRate;
                }

                public int getDealCorrecState() {
                    return dealCorrecState;
                }

                public void setDealCorrecState(int dealCorrecState) {
                    this.dealCorrecState = dealCorrecState;
                }

                public int getIsDifficult() {
                    return isDifficult;
                }

                public void setIsDifficult(int isDifficult) {
                    this.isDifficult = isDifficult;
                }

                public int getIsDifficultTestPoint() {
                    return isDifficultTestPoint;
                }

                public void setIsDifficultTestPoint(int isDifficultTestPoint) {
                    this.isDifficultTestPoint = isDifficultTestPoint;
                }

                public int getDealCSStatus() {
                    return dealCSStatus;
                }

                public void setDealCSStatus(int dealCSStatus) {
                    this.dealCSStatus = dealCSStatus;
                }

                /**
                 * Returns the stored list reference. Edits through it change this question's
                 * options.
                 */
                public List<OptionsBean> getOptions() {
                    return options;
                }

                /**
                 * Keeps the caller's list without copying, and accepts null.
                 */
                public void setOptions(List<OptionsBean> options) {
                    this.options = options;
                }

                /**
                 * One answer option of a question, holding its ids, label, content, correctness
                 * flag and selection counter.
                 */
                public static class OptionsBean {

                    private String dataid;
                    /**
                     * A String that no code here checks against the dataid of the QuestionsBean
                     * holding this option.
                     */
                    private String questionID;
                    private String name;
                    private String content;
                    /**
                     * An int rather than a boolean, so any integer value is kept as given. Nothing
                     * ensures only one option in a list is marked.
                     */
                    private int isRight;
                    private String examID;
                    /**
                     * An int counter that defaults to 0. It changes only through setSelectCount.
                     */
                    private int selectCount;

                    public String getDataid() {
                        return dataid;
                    }

                    public void setDataid(String dataid) {
                        this.dataid = dataid;
                    }

                    public String getQuestionID() {
                        return questionID;
                    }

                    public void setQuestionID(String questionID) {
                        this.questionID = questionID;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public int getIsRight() {
                        return isRight;
                    }

                    public void setIsRight(int isRight) {
                        this.isRight = isRight;
                    }

                    public String getExamID() {
                        return examID;
                    }

                    public void setExamID(String examID) {
                        this.examID = examID;
                    }

                    public int getSelectCount() {
                        return selectCount;
                    }

                    public void setSelectCount(int selectCount) {
                        this.selectCount = selectCount;
                    }
                }
            }
        }
    }
}
