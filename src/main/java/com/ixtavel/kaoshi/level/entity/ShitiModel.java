/*
 * Holds a three-level nested record as plain mutable data: an outer object with a message, a
 * result code, several counters, two boolean switches, a long timestamp and a list of DataBean
 * entries, each of which holds its own list of OptionsBean entries. Data flows only downward
 * through these lists: outer object to data, and each DataBean to options. No method computes or
 * derives anything. Each getter returns the field as stored and each setter overwrites it. Nothing
 * checks ranges, nulls, duplicates or agreement between related fields.
 */
package com.ixtavel.kaoshi.level.entity;

import java.util.List;

/**
 * Has only the implicit no-arg constructor, so a fresh instance has every int at 0, both booleans
 * false, and message and data null until something sets them.
 */
public class ShitiModel {

    /**
     * Free text carried beside resultCode; nothing here ties the two together, so a caller has to
     * read both.
     */
    private String message;
    private int pangleAdNum;
    /**
     * Any int is stored as given, and 0 is also what an unset field reads as, so a missing code
     * and a real code of 0 look the same on this object.
     */
    private int resultCode;
    /**
     * A separate field from the per-entry DataBean testCount of the same name; neither is derived
     * from the other or from the size of data.
     */
    private int testCount;
    /**
     * The limit count and limit time are independent ints; no check keeps either non-negative or
     * relates one to the other.
     */
    private int videoAnalysisUpGradeLimitCount;
    private int videoAnalysisUpGradeLimitTime;
    /**
     * Kept as a long, so values past the int range, such as 1000000000000, are held without
     * truncation.
     */
    private long zeroPointTimestamp;
    /**
     * Both switches default to false, so an object built without setting them reads as switched
     * off.
     */
    private boolean isStartUpGrades;
    private boolean isStartVideoAnalysisUpGrade;
    /**
     * Null until set; getData returns this same list, not a copy, so adding or removing entries
     * through it changes the model itself.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPangleAdNum() {
        return pangleAdNum;
    }

    public void setPangleAdNum(int pangleAdNum) {
        this.pangleAdNum = pangleAdNum;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getTestCount() {
        return testCount;
    }

    public void setTestCount(int testCount) {
        this.testCount = testCount;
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

    public long getZeroPointTimestamp() {
        return zeroPointTimestamp;
    }

    public void setZeroPointTimestamp(long zeroPointTimestamp) {
        this.zeroPointTimestamp = zeroPointTimestamp;
    }

    /**
     * The doubled Is prefix follows JavaBeans naming for a boolean field already called
     * isStartUpGrades: stripping the is from the getter leaves the property name isStartUpGrades,
     * so the accessor-derived name and the field name agree.
     */
    public boolean isIsStartUpGrades() {
        return isStartUpGrades;
    }

    public void setIsStartUpGrades(boolean isStartUpGrades) {
        this.isStartUpGrades = isStartUpGrades;
    }

    /**
     * Same doubled-prefix pattern as isIsStartUpGrades; renaming only the field or only the
     * accessor would make the property name and field name differ.
     */
    public boolean isIsStartVideoAnalysisUpGrade() {
        return isStartVideoAnalysisUpGrade;
    }

    public void setIsStartVideoAnalysisUpGrade(boolean isStartVideoAnalysisUpGrade) {
        this.isStartVideoAnalysisUpGrade = isStartVideoAnalysisUpGrade;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference passed in, so later changes to the caller's list show here; passing
     * null leaves data null, and code iterating getData has to handle that.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so it holds no reference to an enclosing ShitiModel and can be created on
     * its own through its implicit no-arg constructor; each instance is one element of the outer
     * data list.
     */
    public static class DataBean {

        private int analysisCount;
        /**
         * Stored as one unparsed String; nothing here compares it with the names or isRight values
         * in options, so the two can disagree without any error.
         */
        private String answers;
        /**
         * Both cc_ identifiers, like letvVideoId, videoUnique and video, are passed through as
         * Strings with no format check.
         */
        private String cc_CutVideoId;
        private String cc_VideoId;
        /**
         * The chapter, class-hours, exam, section and subject identifiers are plain Strings; this
         * class never checks that they are non-empty or that they match other objects.
         */
        private String chapterID;
        private String classHoursId;
        private int collectCount;
        private String content;
        /**
         * correctCount, rightCount, wrongCount and testCount are separate ints with no sum rule.
         * For example, rightCount 3, wrongCount 2 and testCount 10 are stored exactly as given.
         */
        private int correctCount;
        /**
         * All time fields in DataBean are Strings that are never parsed, so whatever format
         * arrives is returned unchanged, and comparing two of them compares characters, not
         * moments.
         */
        private String correctUpdateTime;
        private String createTime;
        /**
         * The state and status ints, including dealCorrecState, status and videoStatus, accept any
         * int; no set of allowed values is enforced here.
         */
        private int dealCSStatus;
        private int dealCorrecState;
        private int difficultTestPointRate;
        private String examID;
        private String handleTime;
        private String handleUsername;
        /**
         * The field is named iD, but JavaBeans derives the property name ID from getID because its
         * first two letters are uppercase. So mapping by field name sees iD and mapping by
         * accessor sees ID.
         */
        private String iD;
        /**
         * These is-prefixed flags are ints rather than booleans, so values such as 2 or -1 are
         * stored as readily as 0 and 1.
         */
        private int isAnalysis;
        private int isDifficult;
        private int isDifficultTestPoint;
        private int isHaveAnalysis;
        private int isReal;
        private int isRepeat;
        private String letvVideoId;
        private int markCSCount;
        private String markCSUpdateTime;
        private int materialsSort;
        /**
         * num, sort and materialsSort are stored but never used to order anything; the data and
         * options lists keep whatever order they were given.
         */
        private int num;
        private String oldid;
        /**
         * Any int is accepted, including 0 when unset.
         */
        private int qyear;
        private int rightCount;
        private String sectionID;
        private int sort;
        private int status;
        private String subjectID;
        private int testCount;
        private String textAnalysis;
        private String userUnique;
        private String video;
        /**
         * No check that videoBeginTime is at most videoEndTime or that videoLength equals their
         * difference. For example, begin 30 with end 10 is stored as is.
         */
        private int videoBeginTime;
        private int videoEndTime;
        private int videoLength;
        private int videoStatus;
        private String videoUnique;
        private int wrongCount;
        /**
         * The only double in the class, so it can hold fractions the int counters cannot. It is
         * never computed from wrongCount or testCount here.
         */
        private double wrongRate;
        /**
         * Null until set, and held by reference like the outer data list.
         */
        private List<OptionsBean> options;
        /**
         * Any int is stored; no value set is fixed in this class.
         */
        private int questionType;

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getAnalysisCount() {
            return analysisCount;
        }

        public void setAnalysisCount(int analysisCount) {
            this.analysisCount = analysisCount;
        }

        public String getAnswers() {
            return answers;
        }

        public void setAnswers(String answers) {
            this.answers = answers;
        }

        public String getCc_CutVideoId() {
            return cc_CutVideoId;
        }

        public void setCc_CutVideoId(String cc_CutVideoId) {
            this.cc_CutVideoId = cc_CutVideoId;
        }

        public String getCc_VideoId() {
            return cc_VideoId;
        }

        public void setCc_VideoId(String cc_VideoId) {
            this.cc_VideoId = cc_VideoId;
        }

        public String getChapterID() {
            return chapterID;
        }

        public void setChapterID(String chapterID) {
            this.chapterID = chapterID;
        }

        public String getClassHoursId() {
            return classHoursId;
        }

        public void setClassHoursId(String classHoursId) {
            this.classHoursId = classHoursId;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCorrectCount() {
            return correctCount;
        }

        public void setCorrectCount(int correctCount) {
            this.correctCount = correctCount;
        }

        public String getCorrectUpdateTime() {
            return correctUpdateTime;
        }

        public void setCorrectUpdateTime(String correctUpdateTime) {
            this.correctUpdateTime = correctUpdateTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDealCSStatus() {
            return dealCSStatus;
        }

        public void setDealCSStatus(int dealCSStatus) {
            this.dealCSStatus = dealCSStatus;
        }

        public int getDealCorrecState() {
            return dealCorrecState;
        }

        public void setDealCorrecState(int dealCorrecState) {
            this.dealCorrecState = dealCorrecState;
        }

        public int getDifficultTestPointRate() {
            return difficultTestPointRate;
        }

        public void setDifficultTestPointRate(int difficultTestPointRate) {
            this.difficultTestPointRate = difficultTestPointRate;
        }

        public String getExamID() {
            return examID;
        }

        public void setExamID(String examID) {
            this.examID = examID;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public String getHandleUsername() {
            return handleUsername;
        }

        public void setHandleUsername(String handleUsername) {
            this.handleUsername = handleUsername;
        }

        public String getID() {
            return iD;
        }

        public void setID(String iD) {
            this.iD = iD;
        }

        public int getIsAnalysis() {
            return isAnalysis;
        }

        public void setIsAnalysis(int isAnalysis) {
            this.isAnalysis = isAnalysis;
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

        public int getIsHaveAnalysis() {
            return isHaveAnalysis;
        }

        public void setIsHaveAnalysis(int isHaveAnalysis) {
            this.isHaveAnalysis = isHaveAnalysis;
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

        public String getLetvVideoId() {
            return letvVideoId;
        }

        public void setLetvVideoId(String letvVideoId) {
            this.letvVideoId = letvVideoId;
        }

        public int getMarkCSCount() {
            return markCSCount;
        }

        public void setMarkCSCount(int markCSCount) {
            this.markCSCount = markCSCount;
        }

        public String getMarkCSUpdateTime() {
            return markCSUpdateTime;
        }

        public void setMarkCSUpdateTime(String markCSUpdateTime) {
            this.markCSUpdateTime = markCSUpdateTime;
        }

        public int getMaterialsSort() {
            return materialsSort;
        }

        public void setMaterialsSort(int materialsSort) {
            this.materialsSort = materialsSort;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOldid() {
            return oldid;
        }

        public void setOldid(String oldid) {
            this.oldid = oldid;
        }

        public int getQyear() {
            return qyear;
        }

        public void setQyear(int qyear) {
            this.qyear = qyear;
        }

        public int getRightCount() {
            return rightCount;
        }

        public void setRightCount(int rightCount) {
            this.rightCount = rightCount;
        }

        public String getSectionID() {
            return sectionID;
        }

        public void setSectionID(String sectionID) {
            this.sectionID = sectionID;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSubjectID() {
            return subjectID;
        }

        public void setSubjectID(String subjectID) {
            this.subjectID = subjectID;
        }

        public int getTestCount() {
            return testCount;
        }

        public void setTestCount(int testCount) {
            this.testCount = testCount;
        }

        public String getTextAnalysis() {
            return textAnalysis;
        }

        public void setTextAnalysis(String textAnalysis) {
            this.textAnalysis = textAnalysis;
        }

        public String getUserUnique() {
            return userUnique;
        }

        public void setUserUnique(String userUnique) {
            this.userUnique = userUnique;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public int getVideoBeginTime() {
            return videoBeginTime;
        }

        public void setVideoBeginTime(int videoBeginTime) {
            this.videoBeginTime = videoBeginTime;
        }

        public int getVideoEndTime() {
            return videoEndTime;
        }

        public void setVideoEndTime(int videoEndTime) {
            this.videoEndTime = videoEndTime;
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

        public String getVideoUnique() {
            return videoUnique;
        }

        public void setVideoUnique(String videoUnique) {
            this.videoUnique = videoUnique;
        }

        public int getWrongCount() {
            return wrongCount;
        }

        public void setWrongCount(int wrongCount) {
            this.wrongCount = wrongCount;
        }

        public double getWrongRate() {
            return wrongRate;
        }

        public void setWrongRate(double wrongRate) {
            this.wrongRate = wrongRate;
        }

        /**
         * Returns the stored list itself, so edits through it change this DataBean.
         */
        public List<OptionsBean> getOptions() {
            return options;
        }

        /**
         * Keeps the caller's list reference; null is accepted and leaves options null.
         */
        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        /**
         * Static, so it needs neither a DataBean nor a ShitiModel instance to exist. Each instance
         * is one element of a DataBean options list.
         */
        public static class OptionsBean {

            private String content;
            /**
             * examID and questionID are not checked against the enclosing DataBean's examID or iD,
             * so an option can name a different entry without error.
             */
            private String examID;
            private String iD;
            /**
             * An int rather than a boolean. Nothing limits how many options in one list have it
             * set, or to what value.
             */
            private int isRight;
            private String name;
            private String questionID;
            /**
             * Stored as given; it is not summed into, or compared with, any DataBean counter.
             */
            private int selectCount;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getExamID() {
                return examID;
            }

            public void setExamID(String examID) {
                this.examID = examID;
            }

            /**
             * As in DataBean, the field iD and the accessor-derived property ID differ in case.
             */
            public String getID() {
                return iD;
            }

            public void setID(String iD) {
                this.iD = iD;
            }

            public int getIsRight() {
                return isRight;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getQuestionID() {
                return questionID;
            }

            public void setQuestionID(String questionID) {
                this.questionID = questionID;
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
